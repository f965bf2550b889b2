/*
 * Supplies the payment methods screen's view model, built from the repository and scheduler
 * provider, a SingleInstanceViewModelFactory around it, a MultiTypeAdapter and a
 * LinearLayoutManager. No divider decoration is provided here.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.payment.ui.PaymentMethodsFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentMethodsViewModel;

public class PaymentMethodsModule {

    public PaymentMethodsViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new PaymentMethodsViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(PaymentMethodsViewModel viewModel) {
        return new SingleInstanceViewModelFactory<PaymentMethodsViewModel>(viewModel);
    }

    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    public LinearLayoutManager createLinearLayoutManager(PaymentMethodsFragment fragment) {
        // Uses the activity's context; requireActivity throws IllegalStateException if the
        // fragment is detached.
        return new LinearLayoutManager(fragment.requireActivity());
    }


}
