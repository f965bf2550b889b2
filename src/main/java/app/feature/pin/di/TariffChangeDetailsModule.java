package app.feature.pin.di;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.settings.presenter.ChangeTariffPresenter;
import app.schedulers.SchedulerProvider;

public class TariffChangeDetailsModule {

    /**
     * The factory wraps the ChangeTariffPresenter passed in, so restRepository is the presenter.
     */
    public ViewModelProvider.Factory provideViewModelFactory(ChangeTariffPresenter restRepository) {
        return new SingleInstanceViewModelFactory<>(restRepository);
    }

    /**
     * Each call builds a new presenter from the repository and schedulers.
     */
    public ChangeTariffPresenter provideRepository(Repository restRepository, SchedulerProvider schedulerProvider) {
        return new ChangeTariffPresenter(restRepository, schedulerProvider);
    }
}
