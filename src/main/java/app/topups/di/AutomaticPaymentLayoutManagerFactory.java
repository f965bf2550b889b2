package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.AutomaticPaymentFragment;

/**
 * Yields a new LinearLayoutManager per get(), built for whichever fragment providerProvider
 * returns at that moment.
 */
public final class AutomaticPaymentLayoutManagerFactory implements e.c.b {
  public final AutomaticPaymentModule module;

  public final g.a.a<AutomaticPaymentFragment> providerProvider;

  public AutomaticPaymentLayoutManagerFactory(AutomaticPaymentModule module,
      g.a.a<AutomaticPaymentFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.createLinearLayoutManager(providerProvider.get());
    c.b.k.v.a(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
