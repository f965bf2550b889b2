package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.VerifyPaymentFragment;
import dagger.internal.Preconditions;

public final class VerifyPaymentLayoutManagerFactory implements dagger.internal.Factory {
  public final VerifyPaymentModule module;

  public final javax.inject.Provider<VerifyPaymentFragment> providerProvider;

  public VerifyPaymentLayoutManagerFactory(VerifyPaymentModule module,
      javax.inject.Provider<VerifyPaymentFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Object get() {
    // The fragment is looked up on each get(), not at construction, so every call builds a new
    // manager.
    LinearLayoutManager manager = module.createLinearLayoutManager(providerProvider.get());
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
