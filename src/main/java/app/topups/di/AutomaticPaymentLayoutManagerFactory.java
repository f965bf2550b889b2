/*
 * Supplies the automatic payment screen's LinearLayoutManager by passing the injected fragment to
 * AutomaticPaymentModule.createLinearLayoutManager.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.AutomaticPaymentFragment;
import dagger.internal.Preconditions;

/**
 * Yields a new LinearLayoutManager per get(), built for whichever fragment fragmentProvider
 * returns at that moment.
 */
public final class AutomaticPaymentLayoutManagerFactory implements dagger.internal.Factory {
  public final AutomaticPaymentModule module;

  public final javax.inject.Provider<AutomaticPaymentFragment> fragmentProvider;

  public AutomaticPaymentLayoutManagerFactory(AutomaticPaymentModule module,
      javax.inject.Provider<AutomaticPaymentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.createLinearLayoutManager(fragmentProvider.get());
    // If the module returns null, this throws a NullPointerException with this message rather than
    // letting null reach the injection site.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
