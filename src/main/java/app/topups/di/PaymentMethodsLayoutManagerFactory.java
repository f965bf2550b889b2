package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.PaymentMethodsFragment;

public final class PaymentMethodsLayoutManagerFactory implements e.c.b {
  public final PaymentMethodsModule module;

  public final g.a.a<PaymentMethodsFragment> providerProvider;

  public PaymentMethodsLayoutManagerFactory(PaymentMethodsModule module,
      g.a.a<PaymentMethodsFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Object get() {
    // The fragment is resolved on each get(), so every call yields a separate manager.
    LinearLayoutManager manager = module.createLinearLayoutManager(providerProvider.get());
    c.b.k.v.a(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
