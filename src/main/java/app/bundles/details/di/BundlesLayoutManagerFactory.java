/*
 * Factory that, on each get call, takes the BundlesFragment from its provider and asks
 * BundlesModule.provideLayoutManager for a new LinearLayoutManager. A null result stops with the
 * Preconditions null-check error instead of being returned, and the manager comes back typed only
 * as Object.
 */
package app.bundles.details.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bundles.details.ui.BundlesFragment;

public final class BundlesLayoutManagerFactory implements Factory {
  public final BundlesModule module;

  public final Provider<BundlesFragment> fragmentProvider;

  public BundlesLayoutManagerFactory(BundlesModule module,
      Provider<BundlesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.provideLayoutManager(fragmentProvider.get());
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
