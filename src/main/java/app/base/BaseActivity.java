package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dagger.internal.Preconditions;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * Shared activity base. It injects before super.onCreate, builds the data binding from the content
 * view, then binds viewModel to getBindingVariable().
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity implements BaseFragment.FragmentCallback {
    public AppUpdateManager appUpdateManager;

    public T binding;
    public V viewModel;

    /**
     * Each call replaces appUpdateManager, and onResume uses whichever instance was stored last.
     * The flow starts with request code 101, the value onActivityResult matches.
     */
    public final void checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == 2) {
                if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo, 1, this, 101);
                    } catch (IntentSender.SendIntentException e) {
                        // The failure is only printed; no retry follows until onResume or the next
                        // check.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before createViewModel below, which may need injected fields.
        injectDependencies();

        super.onCreate(savedInstanceState);

        int layoutId = getLayoutId();
        c.k.f_2 bindingComponent = c.k.g_2.b;
        // The content view must be set first, because the binding is built from
        // android.R.id.content.
        setContentView(layoutId);

        // Generate the necessary databinding class and assign to binding field.
        binding = c.k.g_2.a(bindingComponent,
                (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);

        // A view model that is already set is kept rather than replaced.
        viewModel = viewModel == null ? createViewModel() : viewModel;

        // Bind view model to as a view variable of the layout.
        binding.a(getBindingVariable(), viewModel);

        // Ensure that the changes get applied immediately.
        binding.g();

        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkForAppUpdate();
    }

    public void injectDependencies() {
        Preconditions.checkNotNull(this, "activity");
        Application application = getApplication();
        // The application must implement HasActivityInjector; otherwise startup fails with a RuntimeException
        // naming both classes.
        if (!(application instanceof HasActivityInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()));
        }
        AndroidInjector<Activity> activityInjector = ((HasActivityInjector) application).activityInjector();
        Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null", application.getClass());
        activityInjector.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes an update flow that is already in progress.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Unlike checkForAppUpdate, this reuses the stored manager and acts on a different
            // state value.
            if (appUpdateInfo.updateAvailability() == 3) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, 101);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {

            // Any result other than RESULT_OK, including cancel, runs the check again, so a
            // declined update is offered again.
            if (resultCode != RESULT_OK) {
                checkForAppUpdate();
            }


        }
    }

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    public abstract int getBindingVariable();

    /**
     * @return layout resource id
     */
    public abstract int getLayoutId();

    /**
     * Override for set view model
     *
     * @return view model instance
     */
    public abstract V createViewModel();

    public T getViewDataBinding() {
        return binding;
    }

    /**
     * Call this to dismiss the software keyboard.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Called by BaseFragment.onAttach when the host is a BaseActivity; it does nothing by default.
     */
    public void onFragmentAttached() {
    }
}
