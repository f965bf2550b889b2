/*
 * Produces the authenticated OkHttpClient: get fetches the session storage, then the
 * authenticator, from their providers and hands both to NetworkModule.provideOkHttpClient,
 * rejecting a null client.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.repository.session.SessionStorage;
import app.network.api.TokenRefreshAuthenticator;

public final class OkHttpClientProvider implements Factory {
    public final Provider<SessionStorage> provider;

    /**
     * Supplies the TokenRefreshAuthenticator installed into the client for 401 handling; its
     * refresh API must not depend on this provider, or get would recurse.
     */
    public final Provider<TokenRefreshAuthenticator> authenticatorProvider;

    public final NetworkModule module;

    public OkHttpClientProvider(final NetworkModule module, final Provider<SessionStorage> provider,
                                final Provider<TokenRefreshAuthenticator> authenticatorProvider) {
        this.module = module;
        this.provider = provider;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        final SessionStorage session = this.provider.get();
        final TokenRefreshAuthenticator authenticator = this.authenticatorProvider.get();

        // Each call builds a new client whose interceptor is bound to the session fetched just
        // above.
        final OkHttpClient client = networkModule.provideOkHttpClient(session, authenticator);
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");

        return client;
    }
}
