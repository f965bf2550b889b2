/*
 * Builds a new LinearLayoutManager for the top-ups screen on each get(), from the fragment current
 * at that call.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.TopUpsFragment;
import dagger.internal.Preconditions;

public final class TopUpsLayoutManagerFactory implements dagger.internal.Factory {
  public final TopUpsModule module;

  public final javax.inject.Provider<TopUpsFragment> fragmentProvider;

  public TopUpsLayoutManagerFactory(TopUpsModule module,
      javax.inject.Provider<TopUpsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.createLinearLayoutManager(fragmentProvider.get());
    // A null from TopUpsModule becomes a NullPointerException with this message.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
