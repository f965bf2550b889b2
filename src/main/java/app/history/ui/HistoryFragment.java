package app.history.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.n.v;

import com.medion.alditalknl.R;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.ui.binding.DashboardBaseBinding;

import java.util.Calendar;

import javax.inject.Inject;

public class HistoryFragment extends BaseFragment implements HistoryView {

    public static final String TAG = HistoryFragment.class.getSimpleName();
    @Inject public v.b viewModelFactory;
    public HistoryViewModel viewModel;
    public DashboardBaseBinding binding;
    @Inject public LinearLayoutManager layoutManager;
    @Inject public HistoryAdapter adapter;
    /**
     * Set once when the view is created and reused for every page load.
     */
    public String timeZoneId;

    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.e(args);
        return fragment;
    }

    /**
     * Static access to the base view model so the scroll listener can reach it.
     */
    public static BaseViewModel viewModelOf(HistoryFragment fragment) {
        return fragment.baseViewModel;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        viewModel.setNavigator(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public String getTitle() {
        return b(R.string.title_history);
    }

    @Override public BaseViewModel createViewModel() {
        viewModel = c.b.k.v.a(this, viewModelFactory).a(HistoryViewModel.class);
        return viewModel;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        binding = (DashboardBaseBinding) viewDataBinding;

        layoutManager.m(RecyclerView.VERTICAL);
        binding.bundlesList.setLayoutManager(layoutManager);
        binding.bundlesList.setAdapter(adapter);

        // The device's time zone id is taken here; the first load in a(Bundle) uses whatever value
        // is set at that time.
        timeZoneId = Calendar.getInstance().getTimeZone().getID();
        HistoryScrollListener scrollListener = new HistoryScrollListener(this);
        binding.bundlesList.addOnScrollListener(scrollListener);

        // Changing the filter restarts paging at page 1 with the new switch state before
        // reloading.
        binding.filterSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            binding.filterSwitch.setChecked(b);
            ((HistoryViewModel) baseViewModel).resetPaging(b);

            // After 500 ms, clears both the adapter's rows and the view model's rows so the reload
            // does not append to old data, then shows the shimmer.
            new Handler().postDelayed(() -> {
                adapter.clearItems();
                ((HistoryViewModel) baseViewModel).clearRows();
                ((HistoryViewModel) baseViewModel).loadHistory(timeZoneId);

                binding.shimmerContainer.setVisibility(View.VISIBLE);
                binding.bundleContainer.setVisibility(View.GONE);
                binding.shimmerContainer.b();
            }, 500);
        });
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        viewModel
                .getHistory(timeZoneId)
                .a(this, historyRows -> {
                    // Row 0 is treated as the summary: its values fill the header fields, then it
                    // is removed before the rest are added.
                    if (historyRows != null && historyRows.size() != 0) {
                        HistorySummary summary = historyRows.get(0).summary;
                        if (summary != null) {
                            binding.topUpsValue.setText((summary.topUps));
                            binding.callingCreditValue.setText(summary.payAsGo);
                            binding.bundleValue.setText(summary.bundles);
                            // The history_header string must contain one format slot for the month
                            // text.
                            binding.header.setText(String.format(b(R.string.history_header), summary.currentMonth));
                        }

                        // Removed even when it has no summary, so the first row is always dropped.
                        historyRows.remove(0);
                        // Empty pages skip addItems entirely.
                        if (historyRows.size() != 0)
                            adapter.addItems(historyRows);

                        binding.shimmerContainer.c();
                        binding.bundleContainer.setVisibility(View.VISIBLE);
                        binding.shimmerContainer.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void R() {
        super.R();
        binding.shimmerContainer.b();
    }

    @Override
    public void Q() {
        super.Q();
        binding.shimmerContainer.c();
    }

    /**
     * Dismiss-only error dialog; its button has no listener.
     */
    public void showError(String message) {
        c.b.k.k_2.a builder = new c.b.k.k_2.a(T());
        builder.a.f = b(R.string.error);
        builder.a.h = message;
        builder.b(b(R.string.dismiss), null);
        builder.a().show();
    }
}
