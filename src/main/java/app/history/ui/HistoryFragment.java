/*
 * Hosts the history screen: it wires the injected layout manager and adapter into the list,
 * attaches a paging scroll listener, and observes the view model's list of all rows loaded so far.
 * When that list starts with a summary row, the summary fills the header texts and the remaining
 * rows replace the adapter's rows. Turning the filter switch resets paging, clears both row lists
 * and reloads after a short delay, with the shimmer placeholder shown until the next delivery
 * hides it. The view model comes from the injected factory and gets this fragment as its
 * navigator, which it later casts back to HistoryFragment.
 */
package app.history.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.medion.alditalknl.R;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.ui.binding.DashboardBaseBinding;
import app.ui.binding.DashboardBinding;

import java.util.Calendar;

import javax.inject.Inject;

public class HistoryFragment extends BaseFragment implements HistoryView {

    public static final String TAG = HistoryFragment.class.getSimpleName();
    @Inject public ViewModelProvider.Factory viewModelFactory;
    public HistoryViewModel viewModel;
    public DashboardBaseBinding binding;
    @Inject public LinearLayoutManager layoutManager;
    @Inject public HistoryAdapter adapter;
    public String timeZoneId;

    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets HistoryScrollListener reach the view model; it returns null until createViewModel has
     * run.
     */
    public static BaseViewModel viewModelOf(HistoryFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel must be set before this line, so createViewModel has to run inside
        // super.onCreate or earlier.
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
        return getString(R.string.title_history);
    }

    @Override public BaseViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HistoryViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base binding is cast to DashboardBaseBinding here and to DashboardBinding for
        // contentLayout below, so the layout's binding must be both.
        binding = (DashboardBaseBinding) super.binding;

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);

        // The device's time zone id is taken here; the first load in onActivityCreated(Bundle) uses whatever value
        // is set at that time.
        timeZoneId = Calendar.getInstance().getTimeZone().getID();
        HistoryScrollListener scrollListener = new HistoryScrollListener(this);
        binding.list.addOnScrollListener(scrollListener);

        binding.filterSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            binding.filterSwitch.setChecked(isChecked);
            // Paging goes back to page 1 with showDetails taken from the switch, before the
            // delayed reload reads them.
            viewModel.resetPaging(isChecked);

            // The reload runs 500 ms later through a Handler on the current thread's looper; until
            // then the list keeps showing the old rows.
            new Handler().postDelayed(() -> {
                adapter.clearItems();
                // The scroll listener waits for the new first page as it did for the first one.
                scrollListener.previousTotal = 0;
                scrollListener.loading = true;
                // Without this the new first page would be added after the rows of the previous
                // filter, since the view model keeps every row it has loaded.
                viewModel.clearRows();
                viewModel.loadHistory(timeZoneId);

                binding.shimmerContainer.setVisibility(View.VISIBLE);
                ((DashboardBinding) binding).contentLayout.setVisibility(View.GONE);
                binding.shimmerContainer.startShimmer();
            }, 500);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getHistory starts a load only on its first call; after recreation the same LiveData is
        // returned and its rows are delivered again without a new request.
        viewModel
                .getHistory(timeZoneId)
                .observe(this, historyRows -> {
                    // Row 0 is treated as the summary: its values fill the header fields, then it
                    // is left out of the rows added.
                    if (historyRows != null && historyRows.size() != 0) {
                        HistorySummary summary = historyRows.get(0).summary;
                        if (summary != null) {
                            binding.topUpsValue.setText((summary.topUps));
                            binding.callingCreditValue.setText(summary.payAsGo);
                            binding.bundleValue.setText(summary.bundles);
                            binding.header.setText(String.format(getString(R.string.history_header), summary.currentMonth));
                        }

                        // Left out only when it is the summary, and without changing the view
                        // model's own list, which a recreated screen gets again.
                        historyRows = historyRows.subList(summary != null ? 1 : 0, historyRows.size());
                        // The view model hands over all rows loaded so far, not only the new page,
                        // so they replace the adapter's rows instead of being appended again.
                        adapter.clearItems();
                        if (historyRows.size() != 0)
                            adapter.addItems(historyRows);

                        // These steps run only for a non-empty list; a null or empty delivery
                        // leaves the placeholder showing.
                        binding.shimmerContainer.stopShimmer();
                        ((DashboardBinding) binding).contentLayout.setVisibility(View.VISIBLE);
                        binding.shimmerContainer.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.shimmerContainer.startShimmer();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.shimmerContainer.stopShimmer();
    }

    public void showError(String message) {
        // Called by the view model when a load fails; needs the fragment attached, since
        // requireActivity() throws otherwise.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.error));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.dismiss), null);
        builder.create().show();
    }
}
