/*
 * Supplies the top-ups screen's view model from the repository and scheduler provider, its
 * SingleInstanceViewModelFactory, a MultiTypeAdapter and a LinearLayoutManager.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.payment.ui.TopUpsFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.TopUpsViewModel;

public class TopUpsModule {

    public TopUpsViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new TopUpsViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(TopUpsViewModel viewModel) {
        return new SingleInstanceViewModelFactory<TopUpsViewModel>(viewModel);
    }

    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    public LinearLayoutManager createLinearLayoutManager(TopUpsFragment fragment) {
        // requireActivity throws IllegalStateException unless the fragment is attached.
        return new LinearLayoutManager(fragment.requireActivity());
    }


}
