/*
 * Builds a ChangeTariffPresenter from the repository and scheduler provider, and a
 * ViewModelProvider.Factory around a given presenter. TariffChangeDetailsFragment asks a factory
 * of this type for its ChangeTariffPresenter in createViewModel.
 */
package app.feature.pin.di;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.settings.presenter.ChangeTariffPresenter;
import app.schedulers.SchedulerProvider;

public class TariffChangeDetailsModule {

    /**
     * The factory wraps the ChangeTariffPresenter passed in.
     */
    public ViewModelProvider.Factory provideViewModelFactory(ChangeTariffPresenter presenter) {
        return new SingleInstanceViewModelFactory<>(presenter);
    }

    public ChangeTariffPresenter providePresenter(Repository repository, SchedulerProvider schedulerProvider) {
        return new ChangeTariffPresenter(repository, schedulerProvider);
    }
}
