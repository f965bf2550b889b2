/*
 * Lists bundles in a swipe-to-refresh RecyclerView backed by BundleListViewModel. onViewCreated
 * wires the pull gesture to refreshBundles and calls it once at the start; both paths ask the view
 * model to loadBundles. It also forwards each items update from the view model to setRows. This
 * fragment becomes the view model's navigator in onCreate and is handed to the injected adapter on
 * each resume.
 */
package app.bundles.details.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.ui.binding.ListRefreshBinding;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.bundles.details.adapter.BundlesAdapter;
import app.bundle.contracts.BundleNavigator;
import app.bundle.viewmodel.BundleListViewModel;

import javax.inject.Provider;

public class BundlesFragment extends
    BaseFragment
    implements BundleNavigator, BundlesAdapter.BundleItemListener {

    public static final String TAG = BundlesFragment.class.getSimpleName();

    public Provider<LinearLayoutManager> layoutManagerProvider;

    public BundlesAdapter adapter;

    public ViewModelProvider.Factory viewModelFactory;

    public ListRefreshBinding listRefreshBinding;

    /**
     * The arguments are an empty Bundle; nothing reads from them.
     */
    public static BundlesFragment newInstance() {
        Bundle args = new Bundle();
        BundlesFragment fragment = new BundlesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bundles;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_bundles);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BundleListViewModel) viewModel).setNavigator(this);
    }

    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders
            .of(this, viewModelFactory)
            .get(BundleListViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the base class inflated fragment_bundles into a ListRefreshBinding; any
        // other type throws ClassCastException.
        listRefreshBinding = (ListRefreshBinding) binding;

        ((MainActivity) requireActivity()).disableHomeAndBackButton();

        // A pull gesture starts the same load as the first display.
        listRefreshBinding.swipeRefresh.setOnRefreshListener(this::refreshBundles);

        layoutManagerProvider.get()
                             .setOrientation(LinearLayoutManager.VERTICAL);
        // layoutManagerProvider.get is called again here, and the manager it returns is the one
        // the list uses.
        listRefreshBinding.recyclerView.setLayoutManager(layoutManagerProvider.get());

        listRefreshBinding.recyclerView.setAdapter(adapter);

        ((BundleListViewModel) viewModel)
            .getItems()
            .observe(getViewLifecycleOwner(), items -> {
                ((BundleListViewModel) viewModel).setRows(items);
            });

        // Runs each time the view is created, including a return from the back stack, so bundles
        // load again each time and not only the first time.
        refreshBundles();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reassigned on every call to onResume, so the adapter points at this fragment.
        adapter.fragment = this;
    }

    /**
     * Final, so subclasses cannot change what both the pull gesture and the first load trigger.
     */
    public final void refreshBundles() {
        ((BundleListViewModel) viewModel).loadBundles();
    }
}
