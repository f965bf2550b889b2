/*
 * Plain factory methods for the bundle details screen. They build a PaymentViewModel from the
 * repository and schedulers, and a ViewModelProvider.Factory that wraps a given view model. They
 * also make a vertical layout manager and a vertical divider decoration from the fragment, plus a
 * new BundleDetailsAdapter.
 */
package app.bundles.details.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.bundles.details.adapter.BundleDetailsAdapter;
import app.bundles.details.ui.BundleDetailsFragment;
import app.bundle.viewmodel.PaymentViewModel;
import app.schedulers.SchedulerProvider;

public class DetailsModule {

  public PaymentViewModel providePresenter(Repository repository,
      SchedulerProvider schedulerProvider) {
    return new PaymentViewModel(repository, schedulerProvider);
  }

  public LinearLayoutManager provideLayoutManagerFromFragment(
      BundleDetailsFragment fragment) {
    return new LinearLayoutManager(fragment.requireActivity());
  }

  public DividerItemDecoration provideItemDecoration(
      BundleDetailsFragment fragment) {
    // Uses getContext, which is null when the fragment is detached, whereas
    // provideLayoutManagerFromFragment uses requireActivity, which throws instead.
    return new DividerItemDecoration(fragment.getContext(), DividerItemDecoration.VERTICAL);
  }

  public ViewModelProvider.Factory provideViewModelFactory(
      PaymentViewModel presenter) {
    return new SingleInstanceViewModelFactory<>(presenter);
  }

  public BundleDetailsAdapter provideAdapter() {
    return new BundleDetailsAdapter();
  }
}
