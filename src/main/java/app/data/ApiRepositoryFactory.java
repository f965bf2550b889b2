package app.data;

import app.network.api.BillingApi;
import app.repository.session.SessionStorage;

public final class ApiRepositoryFactory implements e.c.b {

    public final g.a.a<BillingApi> remoteApiProvider;
    public final g.a.a<SessionStorage> sessionStorageProvider;

    public ApiRepositoryFactory(
            g.a.a<BillingApi> remoteApiProvider,
            g.a.a<SessionStorage> sessionStorageProvider) {

        this.remoteApiProvider = remoteApiProvider;
        this.sessionStorageProvider = sessionStorageProvider;
    }

    /**
     * Builds a new ApiRepository on every call and calls get() on both providers each time;
     * nothing is kept here.
     */
    @Override
    public ApiRepository get() {
        return new ApiRepository(remoteApiProvider.get(), sessionStorageProvider.get());
    }
}
