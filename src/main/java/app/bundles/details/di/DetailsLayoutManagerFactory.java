/*
 * Factory that, on each get call, takes the BundleDetailsFragment from its provider and asks
 * DetailsModule.provideLayoutManagerFromFragment for a new LinearLayoutManager. A null result
 * stops with the Preconditions null-check error instead of being returned, and the manager comes
 * back typed only as Object.
 */
package app.bundles.details.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bundles.details.ui.BundleDetailsFragment;

public final class DetailsLayoutManagerFactory implements Factory {
  public final DetailsModule module;

  public final Provider<BundleDetailsFragment> fragmentProvider;

  public DetailsLayoutManagerFactory(DetailsModule module,
      Provider<BundleDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager manager = module.provideLayoutManagerFromFragment(fragmentProvider.get());
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
