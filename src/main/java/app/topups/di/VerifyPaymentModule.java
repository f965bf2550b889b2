/*
 * Builds the verify payment screen's wiring: a view model from the repository and scheduler
 * provider, a SingleInstanceViewModelFactory wrapping it, a MultiTypeAdapter, a vertical divider
 * decoration and a LinearLayoutManager.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.payment.ui.VerifyPaymentFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.VerifyPaymentViewModel;

public class VerifyPaymentModule {

    public VerifyPaymentViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new VerifyPaymentViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(VerifyPaymentViewModel viewModel) {
        return new SingleInstanceViewModelFactory<VerifyPaymentViewModel>(viewModel);
    }

    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    public androidx.recyclerview.widget.DividerItemDecoration createItemDecoration(VerifyPaymentFragment fragment) {
        // getContext is null before the fragment attaches, so this should run only after
        // attachment.
        return new androidx.recyclerview.widget.DividerItemDecoration(fragment.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
    }

    public LinearLayoutManager createLinearLayoutManager(VerifyPaymentFragment fragment) {
        // The manager uses the activity's context; requireActivity throws IllegalStateException if
        // the fragment is detached.
        return new LinearLayoutManager(fragment.requireActivity());
    }


}
