package app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import c.k.g_2;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import dagger.internal.Preconditions;

/**
 * Base fragment. It injects and creates viewModel in onCreate(...), inflates through data binding in
 * onCreateView, and binds whatever viewModel holds in onViewCreated.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    public BaseActivity activity;
    public View rootView;
    public T binding;
    public V viewModel;

    /** Override for set view model **/
    public abstract V createViewModel();

    /** Override for set binding variable **/
    public abstract int getViewModelVariableId();

    /** @return layout resource id **/
    public abstract int getLayoutId();



    /** @return the name of the fragment **/
    public abstract String getTitle();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null when the host is not a BaseActivity, so onResume() then sets no toolbar
        // title.
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            activity = baseActivity;
            baseActivity.onFragmentAttached();
        }
    }

    @Override
    public void onDetach() {
        // Drops the reference set in onAttach.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

         // instanceof is also false for the null left by onDetach().
         if (activity instanceof MainActivity) {

            ((MainActivity)activity).setToolbarTitle(getTitle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = g_2.a(inflater, getLayoutId(), container, false, g_2.b);
        // rootView comes from the binding, so the returned view is the one bound in onViewCreated.
        rootView = binding.g;
        return rootView;
    }


    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        // use getViewModelVariableId() with binding library to create variable binding
        binding.a(getViewModelVariableId(), viewModel);
        binding.g();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Perform dependency injection.
        Preconditions.checkNotNull(this, "fragment");
        Fragment fragment = this;
        Object injectorHolder;
        // This walks up the parent chain, starting with the parent rather than this fragment,
        // until a holder implements HasSupportFragmentInjector. With no parent left, it tries the host activity, then
        // its application. It throws IllegalArgumentException if neither implements HasSupportFragmentInjector.
        do {
            fragment = fragment.getParentFragment();
            injectorHolder = fragment;
            if (injectorHolder == null) {
                // No parent fragment holds an injector, so fall back to the activity or application.
                FragmentActivity hostActivity = getActivity();
                injectorHolder = hostActivity;
                if (!(injectorHolder instanceof HasSupportFragmentInjector)) {
                    if (!(hostActivity.getApplication() instanceof HasSupportFragmentInjector)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                    injectorHolder = hostActivity.getApplication();
                }
                break;
            }
        } while (!(injectorHolder instanceof HasSupportFragmentInjector));
        HasSupportFragmentInjector injector = (HasSupportFragmentInjector) injectorHolder;
        // The chosen injector is logged only when isLoggable allows it for that tag.
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d("dagger.android.support",
                    String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
                    injector.getClass().getCanonicalName()));
        }
        AndroidInjector<Fragment> fragmentInjector = injector.supportFragmentInjector();
        Preconditions.checkNotNull(fragmentInjector, "%s.supportFragmentInjector() returned null", injector.getClass());
        // Injection precedes super.onCreate and createViewModel, which may read injected fields such as a
        // view model factory.
        fragmentInjector.inject(this);
        super.onCreate(savedInstanceState);

        // Create the view model.
        viewModel = createViewModel();

        setHasOptionsMenu(false);
    }

    public interface FragmentCallback {
    }

}
