/*
 * Supplies the top-up amounts screen's view model, built from the repository and scheduler
 * provider, its SingleInstanceViewModelFactory, a MultiTypeAdapter and a LinearLayoutManager, with
 * no divider decoration.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.payment.ui.TopUpAmountsFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.TopUpAmountsViewModel;

public class TopUpAmountsModule {

    public TopUpAmountsViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new TopUpAmountsViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(TopUpAmountsViewModel viewModel) {
        return new SingleInstanceViewModelFactory<TopUpAmountsViewModel>(viewModel);
    }

    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    public LinearLayoutManager createLinearLayoutManager(TopUpAmountsFragment fragment) {
        // Needs an attached fragment; otherwise requireActivity throws IllegalStateException.
        return new LinearLayoutManager(fragment.requireActivity());
    }


}
