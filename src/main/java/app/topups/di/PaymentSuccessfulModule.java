/*
 * Supplies the payment-successful screen's view model, built from the repository and scheduler
 * provider, and a SingleInstanceViewModelFactory wrapping that same view model.
 */
package app.topups.di;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentSuccessfulViewModel;

public class PaymentSuccessfulModule {

    public PaymentSuccessfulViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new PaymentSuccessfulViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(PaymentSuccessfulViewModel viewModel) {
        return new SingleInstanceViewModelFactory<PaymentSuccessfulViewModel>(viewModel);
    }

}
