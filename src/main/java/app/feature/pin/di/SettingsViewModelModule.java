package app.feature.pin.di;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.settings.presenter.PinCodePresenter;
import app.schedulers.SchedulerProvider;

public class SettingsViewModelModule {

    /**
     * The factory wraps the PinCodePresenter passed in, so restRepository is the presenter.
     */
    public ViewModelProvider.Factory provideViewModelFactory(PinCodePresenter restRepository) {
        return new SingleInstanceViewModelFactory<>(restRepository);
    }

    /**
     * Each call builds a new presenter from the repository and schedulers.
     */
    public PinCodePresenter provideRepository(Repository restRepository, SchedulerProvider schedulerProvider) {
        return new PinCodePresenter(restRepository, schedulerProvider);
    }
}
