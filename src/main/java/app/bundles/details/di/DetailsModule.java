package app.bundles.details.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import c.n.v;
import c.p.d.h_2;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.bundles.details.adapter.BundleDetailsAdapter;
import app.bundles.details.ui.BundleDetailsFragment;
import app.bundle.viewmodel.PaymentViewModel;
import app.schedulers.SchedulerProvider;

/**
 * Each provide method builds a new instance per call.
 */
public class DetailsModule {

  public PaymentViewModel providePresenter(Repository repository,
      SchedulerProvider schedulerProvider) {
    return new PaymentViewModel(repository, schedulerProvider);
  }

  public LinearLayoutManager provideLayoutManagerFromFragment(
      BundleDetailsFragment fragment) {
    return new LinearLayoutManager(fragment.T());
  }

  public h_2 provideItemDecoration(
      BundleDetailsFragment fragment) {
    return new h_2(fragment.A(), 1);
  }

  /**
   * The factory wraps the presenter passed in, so the fragment gets that instance rather than
   * building its own.
   */
  public v.b provideViewModelFactory(
      PaymentViewModel presenter) {
    return new SingleInstanceViewModelFactory<>(presenter);
  }

  public BundleDetailsAdapter provideAdapter() {
    return new BundleDetailsAdapter();
  }
}
