/*
 * Dagger factory whose get() builds a new BillingApiImpl on every call, wrapping whatever
 * BillingRetrofitApi the provider returns then.
 */
package app.network.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingApiFactory implements Factory {

    public final Provider<BillingRetrofitApi> apiProvider;

    public BillingApiFactory(Provider<BillingRetrofitApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return new BillingApiImpl(apiProvider.get());
    }

}
