/*
 * Creates the TokenRefreshAuthenticator through NetworkModule.provideAuthenticator, combining a
 * refresh API and the session storage taken from two wrapped providers; the result is null-checked
 * before it is returned.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.session.SessionStorage;
import app.network.api.TokenRefreshApi;
import app.network.api.TokenRefreshAuthenticator;

public final class AuthenticatorProvider implements Factory {
    /**
     * Supplies the TokenRefreshApi, the first argument of provideAuthenticator; it must not be
     * built on the client this authenticator is installed into, or resolving the graph would loop
     * back on itself.
     */
    public final Provider<TokenRefreshApi> tokenApiProvider;

    /**
     * Supplies the session storage, the second argument of
     * provideAuthenticator.
     */
    public final Provider<SessionStorage> sessionStorageProvider;

    public final NetworkModule module;

    public AuthenticatorProvider(final NetworkModule module, final Provider<TokenRefreshApi> tokenApiProvider,
                                 final Provider<SessionStorage> sessionStorageProvider) {
        this.module = module;
        this.tokenApiProvider = tokenApiProvider;
        this.sessionStorageProvider = sessionStorageProvider;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        final TokenRefreshApi refreshApi = this.tokenApiProvider.get();
        final SessionStorage session = this.sessionStorageProvider.get();
        // provideAuthenticator constructs a new authenticator per call, so each get yields a
        // distinct instance.
        TokenRefreshAuthenticator authenticator = networkModule.provideAuthenticator(refreshApi, session);
        Preconditions.
                checkNotNull(authenticator, "Cannot return null from a non-@Nullable @Provides method");

        return authenticator;
    }
}
