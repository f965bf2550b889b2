package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.topups.payment.ui.TopUpsFragment;

public final class TopUpsLayoutManagerFactory implements e.c.b {
  public final TopUpsModule module;

  public final g.a.a<TopUpsFragment> providerProvider;

  public TopUpsLayoutManagerFactory(TopUpsModule module,
      g.a.a<TopUpsFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Object get() {
    // The fragment is fetched on each get(), so each call builds a new manager.
    LinearLayoutManager manager = module.createLinearLayoutManager(providerProvider.get());
    c.b.k.v.a(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
