/*
 * Supplies the period selection screen's view model, built from the repository and scheduler
 * provider, a SingleInstanceViewModelFactory around it, a MultiTypeAdapter and a
 * LinearLayoutManager. No divider decoration is offered.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.payment.ui.PeriodSelectionFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PeriodSelectionViewModel;

public class PeriodSelectionModule {

    public PeriodSelectionViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new PeriodSelectionViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(PeriodSelectionViewModel viewModel) {
        return new SingleInstanceViewModelFactory<PeriodSelectionViewModel>(viewModel);
    }

    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    public LinearLayoutManager createLinearLayoutManager(PeriodSelectionFragment fragment) {
        // requireActivity throws IllegalStateException while the fragment is detached, so this is
        // only valid after attachment.
        return new LinearLayoutManager(fragment.requireActivity());
    }


}
