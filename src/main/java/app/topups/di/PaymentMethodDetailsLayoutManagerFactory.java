package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.PaymentMethodDetailsFragment;

public final class PaymentMethodDetailsLayoutManagerFactory implements e.c.b {
  public final PaymentMethodDetailsModule module;

  public final g.a.a<PaymentMethodDetailsFragment> providerProvider;

  public PaymentMethodDetailsLayoutManagerFactory(PaymentMethodDetailsModule module,
      g.a.a<PaymentMethodDetailsFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Object get() {
    // The fragment comes from providerProvider at call time, not construction, and a new manager
    // is built each time.
    LinearLayoutManager manager = module.createLinearLayoutManager(providerProvider.get());
    c.b.k.v.a(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
