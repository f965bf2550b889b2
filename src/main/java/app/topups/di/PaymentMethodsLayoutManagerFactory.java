/*
 * Provides the payment methods screen's LinearLayoutManager. Each get() looks up the fragment anew
 * and has PaymentMethodsModule build a fresh manager for it.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.PaymentMethodsFragment;
import dagger.internal.Preconditions;

public final class PaymentMethodsLayoutManagerFactory implements dagger.internal.Factory {
  public final PaymentMethodsModule module;

  public final javax.inject.Provider<PaymentMethodsFragment> fragmentProvider;

  public PaymentMethodsLayoutManagerFactory(PaymentMethodsModule module,
      javax.inject.Provider<PaymentMethodsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.createLinearLayoutManager(fragmentProvider.get());
    // Rejects a null manager with a NullPointerException carrying this message.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
