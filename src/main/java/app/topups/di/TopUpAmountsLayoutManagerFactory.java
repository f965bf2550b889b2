/*
 * Builds a new LinearLayoutManager for the top-up amounts screen on each get(), using the fragment
 * fragmentProvider returns at that call.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.TopUpAmountsFragment;
import dagger.internal.Preconditions;

public final class TopUpAmountsLayoutManagerFactory implements dagger.internal.Factory {
  public final TopUpAmountsModule module;

  public final javax.inject.Provider<TopUpAmountsFragment> fragmentProvider;

  public TopUpAmountsLayoutManagerFactory(TopUpAmountsModule module,
      javax.inject.Provider<TopUpAmountsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.createLinearLayoutManager(fragmentProvider.get());
    // Throws a NullPointerException with this message if TopUpAmountsModule returns null.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
