/*
 * Supplies the payment method details screen's layout manager by handing the current fragment to
 * PaymentMethodDetailsModule.createLinearLayoutManager.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.PaymentMethodDetailsFragment;
import dagger.internal.Preconditions;

public final class PaymentMethodDetailsLayoutManagerFactory implements dagger.internal.Factory {
  /**
   * The module that does the actual construction; this factory only adds the fragment lookup and
   * the null check.
   */
  public final PaymentMethodDetailsModule module;

  public final javax.inject.Provider<PaymentMethodDetailsFragment> fragmentProvider;

  public PaymentMethodDetailsLayoutManagerFactory(PaymentMethodDetailsModule module,
      javax.inject.Provider<PaymentMethodDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    // The fragment comes from fragmentProvider at call time, not construction, and a new manager
    // is built each time.
    LinearLayoutManager manager = module.createLinearLayoutManager(fragmentProvider.get());
    // Any null result fails fast here with a NullPointerException and this message instead of
    // being injected.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
