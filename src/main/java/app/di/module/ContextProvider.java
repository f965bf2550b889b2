/*
 * Supplies the BillingApi binding: get fetches a BillingApiImpl from the wrapped provider, runs it
 * through AppModule.provideBillingApi and returns that same implementation.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.api.BillingApiImpl;

public final class ContextProvider implements Factory {
    public final Provider<BillingApiImpl> provider;

    public final AppModule module;

    public ContextProvider(final AppModule module, final Provider<BillingApiImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final AppModule appModule = this.module;
        final BillingApiImpl api = this.provider.get();
        appModule.provideBillingApi(api);
        // A null implementation is rejected here with NullPointerException rather than injected.
        Preconditions.
                checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");

        return api;
    }
}
