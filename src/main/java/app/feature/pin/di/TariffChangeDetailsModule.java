package app.feature.pin.di;

import c.n.v;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.settings.presenter.ChangeTariffPresenter;
import app.schedulers.SchedulerProvider;

public class TariffChangeDetailsModule {

    /**
     * The factory wraps the ChangeTariffPresenter passed in, so restRepository is the presenter.
     */
    public v.b provideViewModelFactory(ChangeTariffPresenter restRepository) {
        return new SingleInstanceViewModelFactory<>(restRepository);
    }

    /**
     * Each call builds a new presenter from the repository and schedulers.
     */
    public ChangeTariffPresenter provideRepository(Repository restRepository, SchedulerProvider schedulerProvider) {
        return new ChangeTariffPresenter(restRepository, schedulerProvider);
    }
}
