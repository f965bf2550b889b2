/*
 * Provides the verify payment screen's LinearLayoutManager. Each get() fetches the fragment again
 * and has VerifyPaymentModule build a fresh manager.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.VerifyPaymentFragment;
import dagger.internal.Preconditions;

public final class VerifyPaymentLayoutManagerFactory implements dagger.internal.Factory {
  public final VerifyPaymentModule module;

  public final javax.inject.Provider<VerifyPaymentFragment> fragmentProvider;

  public VerifyPaymentLayoutManagerFactory(VerifyPaymentModule module,
      javax.inject.Provider<VerifyPaymentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.createLinearLayoutManager(fragmentProvider.get());
    // Fails with a NullPointerException carrying this message if the module returns null.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
