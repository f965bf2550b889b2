/*
 * Hosts the home screen: a swipe-to-refresh RecyclerView fed by HomeViewModel, a shimmer
 * placeholder shown while loading, and an optional banner. onCreate registers this fragment as the
 * view model's navigator. onViewCreated wires up the list, refresh and LiveData observers, and
 * each onResume points the adapter back here and reloads. HomeViewModel reaches back into this
 * fragment's binding, showContent and dialogs. So homeViewModel must be assigned by
 * createViewModel before onCreate calls setNavigator, and binding must be set before any load
 * starts.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import com.code.splitters.alphacomm.data.model.api.request.MobileBannerCloseRequest;
import com.code.splitters.alphacomm.data.model.api.request.MobileBannerMoreInfoRequest;
import com.code.splitters.alphacomm.data.model.api.response.MobileBanner;
import com.code.splitters.alphacomm.ui.main.MainActivity;

import app.ui.binding.HomeBinding;
import app.base.BaseFragment;
import app.base.BaseViewModel;

import java.util.ArrayList;

import javax.inject.Provider;

public class HomeFragment extends BaseFragment<HomeBinding, HomeViewModel>
        implements HomeNavigator, HomeAdapter.AdapterCallback {

    public static final String TAG = HomeFragment.class.getSimpleName();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These three are assigned from outside this class, and none of them is created here.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public HomeAdapter adapter;
    public Provider<LinearLayoutManager> layoutManagerProvider;

    /**
     * Assigned only in createViewModel.
     */
    public HomeViewModel homeViewModel;

    /**
     * Copied from the base class in onViewCreated and read directly by HomeViewModel. It is null
     * until the view exists.
     */
    public HomeBinding binding;

    @Override
    public void onPause() {
        // Mark the lifecycle call as handled and stop the shimmer.
        super.onPause();
        binding.shimmerContainer.stopShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-points the adapter's callback at this fragment before loading, so row clicks can cast
        // it to HomeFragment.
        adapter.fragment = this;
        // Reloads on every resume, including on return from the credit-details screens pushed by
        // the adapter.
        homeViewModel.loadHomeData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = super.binding;

        ((MainActivity) requireActivity()).disableHomeAndBackButton();

        // Setup the swipe to refresh
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.loadHomeData());

        // Hide the shimmer and show the RecyclerView.
        showContent();

        // Setup RecyclerView
        layoutManagerProvider.get().setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManagerProvider.get());
        binding.recyclerView.setAdapter(adapter);

        // Start with an empty list.
        homeViewModel.getItemsLiveData().setValue(new ArrayList<>());

        // Each new list replaces the contents of the view model's observable items. The initial
        // empty list above clears them first.
        homeViewModel.getItemsLiveData().observe(getViewLifecycleOwner(), items -> {
            homeViewModel.setItems(items);
        });

        homeViewModel.getBannerLiveData().observe(getViewLifecycleOwner(), mobileBannerResponse -> {
            if (mobileBannerResponse != null && !mobileBannerResponse.getData().isEmpty()) {
                // Only the first banner is used, and only if it is active. An empty data list shows
                // no banner.
                MobileBanner banner = mobileBannerResponse.getData().get(0);

                // An inactive first banner leaves the banner view's visibility as the layout set
                // it.
                if (banner.isActive()) {
                    binding.bannerText.setText(banner.getText());
                    binding.bannerButton.setText(banner.getButtonText());

                    // More info both reports the click to the server and opens the banner link
                    // with ACTION_VIEW. startActivity throws ActivityNotFoundException if no app
                    // can handle the link.
                    binding.bannerButton.setOnClickListener(v -> {
                        homeViewModel.requestBannerMoreInfo(banner.getMobileBannerId(),
                                new MobileBannerMoreInfoRequest(true));

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(banner.getLink()));
                        startActivity(i);
                    });

                    // Closing reports to the server and hides the banner at once, without waiting
                    // for the response.
                    binding.bannerCloseButton.setOnClickListener(v -> {
                        homeViewModel.closeBanner(banner.getMobileBannerId(),
                                new MobileBannerCloseRequest(true));
                        binding.mobileBanner.setVisibility(View.GONE);
                    });

                    binding.mobileBanner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public HomeViewModel createViewModel() {
        // Scoped to this fragment, so the factory is asked only once and later calls return the
        // same instance for the fragment's lifetime.
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);

        return homeViewModel;
    }

    @Override
    public int getLayoutId() {
        return com.medion.alditalknl.R.layout.fragment_home;
    }

    @Override
    public String getTitle() {
        return getString(com.medion.alditalknl.R.string.title_home);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeViewModel.setNavigator(this);
    }

    /**
     * Called from onViewCreated and by the view model after each load succeeds or fails. It also
     * ends a swipe-refresh spinner that is still running.
     */
    public void showContent() {
        binding.shimmerContainer.stopShimmer();
        binding.shimmerContainer.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from the bundle row's confirmation dialog. Only recurringBundleId is passed on.
     */
    public void deactivateRecurringBundle(Integer recurringBundleId, DialogInterface dialog, int id) {
        homeViewModel.deactivateRecurringBundle(recurringBundleId);
    }
}
