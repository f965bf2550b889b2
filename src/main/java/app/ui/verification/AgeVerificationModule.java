/*
 * Builds the age-verification view model from the repository and the scheduler provider. It also
 * builds a ViewModelProvider.Factory that wraps one given view model in a
 * SingleInstanceViewModelFactory.
 */
package app.ui.verification;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.schedulers.SchedulerProvider;

public class AgeVerificationModule {


    public ViewModelProvider.Factory provideViewModelFactory(AgeVerificationViewModel viewModel) {
        return new SingleInstanceViewModelFactory<>(viewModel);
    }

    public AgeVerificationViewModel provideAgeViewModel(Repository dataManager,
                                                 SchedulerProvider schedulerProvider) {
        return new AgeVerificationViewModel(dataManager, schedulerProvider);
    }
}
