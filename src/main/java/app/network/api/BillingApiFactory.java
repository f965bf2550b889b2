package app.network.api;

/**
 * Each get() builds a new BillingApiImpl around apiProvider's BillingRetrofitApi.
 */
public final class BillingApiFactory implements e.c.b {

    public final g.a.a<BillingRetrofitApi> apiProvider;

    public BillingApiFactory(g.a.a<BillingRetrofitApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return new BillingApiImpl(apiProvider.get());
    }

}
