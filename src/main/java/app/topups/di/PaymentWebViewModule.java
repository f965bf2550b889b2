/*
 * Supplies the payment web view screen's view model, built from the repository and scheduler
 * provider, and a SingleInstanceViewModelFactory wrapping that same view model.
 */
package app.topups.di;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentWebViewViewModel;

public class PaymentWebViewModule {

    public PaymentWebViewViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new PaymentWebViewViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(PaymentWebViewViewModel viewModel) {
        return new SingleInstanceViewModelFactory<PaymentWebViewViewModel>(viewModel);
    }

}
