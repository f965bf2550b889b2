/*
 * Supplies the parts of TariffChangeFragment's list: a LinearLayoutManager on the fragment's
 * activity, an empty TariffAdapter, a TariffListPresenter built from the repository and scheduler
 * provider, and a factory wrapping that presenter. The fragment itself sets the layout manager's
 * orientation and the adapter's listener in onViewCreated.
 */
package app.feature.pin.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.settings.presenter.TariffListPresenter;
import app.ui.feature.settings.tariffs.TariffAdapter;
import app.feature.pin.view.TariffChangeFragment;
import app.schedulers.SchedulerProvider;

public class TariffChangeModule {

    public LinearLayoutManager provideLayoutManager(TariffChangeFragment fragment) {
        // requireActivity throws IllegalStateException if the fragment is not yet attached.
        return new LinearLayoutManager(fragment.requireActivity());
    }

    /**
     * The factory wraps the TariffListPresenter passed in.
     */
    public ViewModelProvider.Factory provideViewModelFactory(TariffListPresenter presenter) {
        return new SingleInstanceViewModelFactory<>(presenter);
    }

    public TariffAdapter provideAdapter() {
        return new TariffAdapter();
    }

    public TariffListPresenter providePresenter(Repository repository, SchedulerProvider schedulerProvider) {
        return new TariffListPresenter(repository, schedulerProvider);
    }
}
