/*
 * Plain factory methods for the bundle list screen: a BundleListViewModel built from the
 * repository and schedulers, a layout manager tied to the fragment's activity, a new adapter, and
 * a ViewModelProvider.Factory that wraps a view model it is given.
 */
package app.bundles.details.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.bundles.details.adapter.BundlesAdapter;
import app.bundles.details.ui.BundlesFragment;
import app.bundle.viewmodel.BundleListViewModel;
import app.schedulers.SchedulerProvider;

public class BundlesModule {

  public BundleListViewModel providePresenter(Repository repository,
      SchedulerProvider schedulerProvider) {
    return new BundleListViewModel(repository, schedulerProvider);
  }

  public LinearLayoutManager provideLayoutManager(
      BundlesFragment fragment) {
    // requireActivity throws IllegalStateException when the fragment is not attached, so this may
    // run only while the fragment is attached.
    return new LinearLayoutManager(fragment.requireActivity());
  }

  public BundlesAdapter provideAdapter() {
    return new BundlesAdapter();
  }


  public ViewModelProvider.Factory provideViewModelFactory(
      BundleListViewModel presenter) {
    return new SingleInstanceViewModelFactory<>(presenter);
  }
}
