/*
 * Adapts CreditDetailsModule.provideLayoutManager to Dagger's Factory interface. Each get() pulls
 * a HomeFragment from the provider, builds a new LinearLayoutManager through the module and
 * rejects a null result before returning it. Because Factory is used raw, callers receive Object
 * and must cast.
 */
package app.feature.credit.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.home.HomeFragment;

public final class LayoutManagerFactory implements Factory {
  public final CreditDetailsModule module;

  public final Provider<HomeFragment> fragmentProvider;

  public LayoutManagerFactory(CreditDetailsModule module,
      Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    LinearLayoutManager layoutManager = module.provideLayoutManager(fragmentProvider.get());
    Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
    return layoutManager;
  }
}
