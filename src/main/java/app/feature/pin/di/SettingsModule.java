/*
 * Creates a PinCodePresenter from the repository and scheduler provider, and a
 * ViewModelProvider.Factory wrapping a given presenter. SettingsFragment passes a factory of that
 * type to ViewModelProviders in createViewModel.
 */
package app.feature.pin.di;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.settings.presenter.PinCodePresenter;
import app.schedulers.SchedulerProvider;

public class SettingsModule {

    public ViewModelProvider.Factory provideViewModelFactory(PinCodePresenter presenter) {
        return new SingleInstanceViewModelFactory<>(presenter);
    }

    public PinCodePresenter providePresenter(Repository repository, SchedulerProvider schedulerProvider) {
        return new PinCodePresenter(repository, schedulerProvider);
    }
}
