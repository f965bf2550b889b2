package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.AutomaticPaymentFragment;
import dagger.internal.Preconditions;

/**
 * Yields a new LinearLayoutManager per get(), built for whichever fragment providerProvider
 * returns at that moment.
 */
public final class AutomaticPaymentLayoutManagerFactory implements dagger.internal.Factory {
  public final AutomaticPaymentModule module;

  public final javax.inject.Provider<AutomaticPaymentFragment> providerProvider;

  public AutomaticPaymentLayoutManagerFactory(AutomaticPaymentModule module,
      javax.inject.Provider<AutomaticPaymentFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.createLinearLayoutManager(providerProvider.get());
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
