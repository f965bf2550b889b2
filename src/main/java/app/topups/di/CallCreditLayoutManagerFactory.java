/*
 * Supplies a new LinearLayoutManager for the call credit screen on each get() call.
 * CallCreditModule builds it from whatever fragment fragmentProvider returns at that moment.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.CallCreditFragment;
import dagger.internal.Preconditions;

public final class CallCreditLayoutManagerFactory implements dagger.internal.Factory {
  public final CallCreditModule module;

  public final javax.inject.Provider<CallCreditFragment> fragmentProvider;

  public CallCreditLayoutManagerFactory(CallCreditModule module,
      javax.inject.Provider<CallCreditFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.createLinearLayoutManager(fragmentProvider.get());
    // A null from the module stops here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
