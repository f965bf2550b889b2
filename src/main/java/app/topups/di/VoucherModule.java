/*
 * Supplies the voucher screen's view model, built from the repository and scheduler provider, and
 * a SingleInstanceViewModelFactory wrapping that view model.
 */
package app.topups.di;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.VoucherViewModel;

public class VoucherModule {

    public VoucherViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new VoucherViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(VoucherViewModel viewModel) {
        return new SingleInstanceViewModelFactory<VoucherViewModel>(viewModel);
    }

}
