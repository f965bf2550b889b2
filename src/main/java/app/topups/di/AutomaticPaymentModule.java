/*
 * Builds what the automatic payment screen is wired with: a view model made from the repository
 * and scheduler provider, a SingleInstanceViewModelFactory wrapping that view model, an
 * ItemAdapter, a vertical divider decoration and a LinearLayoutManager. createFactory takes the
 * view model produced by createViewModel.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.topups.adapter.ItemAdapter;
import app.topups.payment.ui.AutomaticPaymentFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.AutomaticPaymentViewModel;

public class AutomaticPaymentModule {

    public AutomaticPaymentViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new AutomaticPaymentViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(AutomaticPaymentViewModel viewModel) {
        return new SingleInstanceViewModelFactory<AutomaticPaymentViewModel>(viewModel);
    }

    public ItemAdapter createAdapter() {
        return new ItemAdapter();
    }

    public androidx.recyclerview.widget.DividerItemDecoration createItemDecoration(AutomaticPaymentFragment fragment) {
        // getContext returns null while the fragment is detached, so this should run only once the
        // fragment is attached.
        return new androidx.recyclerview.widget.DividerItemDecoration(fragment.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
    }

    public LinearLayoutManager createLinearLayoutManager(AutomaticPaymentFragment fragment) {
        // Built on the hosting activity's context. requireActivity throws IllegalStateException if
        // the fragment is not attached.
        return new LinearLayoutManager(fragment.requireActivity());
    }


}
