/*
 * Builds ApiRepository for dagger. get() asks each provider for its value at call time and
 * constructs a new ApiRepository, so every call returns a fresh object.
 */
package app.data;

import app.network.api.BillingApi;
import app.repository.session.SessionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory {

    public final Provider<BillingApi> remoteApiProvider;
    public final Provider<SessionStorage> sessionStorageProvider;

    public ApiRepositoryFactory(
            Provider<BillingApi> remoteApiProvider,
            Provider<SessionStorage> sessionStorageProvider) {

        this.remoteApiProvider = remoteApiProvider;
        this.sessionStorageProvider = sessionStorageProvider;
    }

    @Override
    public ApiRepository get() {
        return new ApiRepository(remoteApiProvider.get(), sessionStorageProvider.get());
    }
}
