/*
 * Factory methods that build the history screen's parts: a layout manager, an adapter, a
 * HistoryViewModel, and a view-model factory that wraps the view model passed to it.
 */
package app.history.di;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.history.ui.HistoryAdapter;
import app.history.ui.HistoryFragment;
import app.history.ui.HistoryViewModel;
import app.schedulers.SchedulerProvider;

public class HomeModule {

    public LinearLayoutManager createLayoutManager(HistoryFragment fragment) {
        // Uses the fragment's host activity as context, so this must be called while the fragment
        // is attached, because requireActivity throws otherwise.
        return new LinearLayoutManager(fragment.requireActivity());
    }

    public ViewModelProvider.Factory createViewModelFactory(HistoryViewModel historyViewModel) {
        return new SingleInstanceViewModelFactory<HistoryViewModel>(historyViewModel);
    }

    public HistoryAdapter createHistoryAdapter(Context context) {
        return new HistoryAdapter(context);
    }

    /**
     * The view model gets the repository and the scheduler provider, and nothing else.
     */
    public HistoryViewModel createHistoryViewModel(Repository dataManager,
                                                SchedulerProvider schedulerProvider) {
        return new HistoryViewModel(dataManager, schedulerProvider);
    }
}
