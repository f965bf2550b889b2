/*
 * Factory methods for onboarding. One builds an OnboardingViewModel from a repository and a
 * scheduler provider, one wraps an existing view model in a SingleInstanceViewModelFactory, and
 * one builds an OnboardingObservable from the activity.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;

import app.data.Repository;
import app.databinding.SingleInstanceViewModelFactory;
import app.schedulers.SchedulerProvider;

public class PresenterFactory {
    public ViewModelProvider.Factory createFactory(OnboardingViewModel viewModel) {
        return new SingleInstanceViewModelFactory<>(viewModel);
    }

    public OnboardingObservable createObservable(OnboardingActivity context) {
        return new OnboardingObservable(context);
    }

    public OnboardingViewModel createViewModel(Repository dataSource, SchedulerProvider schedulerProvider) {
        return new OnboardingViewModel(dataSource, schedulerProvider);
    }
}
