/*
 * Builds the objects the home list screen needs: a HomeViewModel from the repository and scheduler
 * provider, a ViewModelProvider.Factory around a given HomeViewModel, a new HomeAdapter, and a
 * LinearLayoutManager tied to the fragment's activity. LayoutManagerFactory reaches
 * provideLayoutManager through this module.
 */
package app.feature.credit.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.home.HomeAdapter;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.schedulers.SchedulerProvider;

public class CreditDetailsModule {

    public LinearLayoutManager provideLayoutManager(HomeFragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may only run after attachment.
        return new LinearLayoutManager(fragment.requireActivity());
    }

    /**
     * The factory wraps the HomeViewModel passed in.
     */
    public ViewModelProvider.Factory provideViewModelFactory(HomeViewModel presenter) {
        return new SingleInstanceViewModelFactory<>(presenter);
    }

    public HomeAdapter provideAdapter() {
        return new HomeAdapter();
    }

    public HomeViewModel providePresenter(Repository repository, SchedulerProvider schedulerProvider) {
        return new HomeViewModel(repository, schedulerProvider);
    }
}
