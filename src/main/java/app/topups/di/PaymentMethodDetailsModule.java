/*
 * Builds what the payment method details screen is wired with: a view model from the repository
 * and scheduler provider, a SingleInstanceViewModelFactory wrapping it, a MultiTypeAdapter and a
 * LinearLayoutManager.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.payment.ui.PaymentMethodDetailsFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentMethodDetailsViewModel;

/**
 * Payment method details bindings; unlike some sibling modules, no item decoration is offered.
 */
public class PaymentMethodDetailsModule {

    public PaymentMethodDetailsViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new PaymentMethodDetailsViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(PaymentMethodDetailsViewModel viewModel) {
        return new SingleInstanceViewModelFactory<PaymentMethodDetailsViewModel>(viewModel);
    }

    public MultiTypeAdapter createAdapter() {
        // A new adapter with an empty items list and selectedPosition at NO_POSITION.
        return new MultiTypeAdapter();
    }

    public LinearLayoutManager createLinearLayoutManager(PaymentMethodDetailsFragment fragment) {
        // requireActivity throws IllegalStateException unless the fragment is attached, so this
        // can only run after attachment.
        return new LinearLayoutManager(fragment.requireActivity());
    }


}
