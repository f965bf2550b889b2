/*
 * Produces the TokenRefreshApi by passing a Retrofit taken from the wrapped provider to
 * NetworkModule.provideTokenApi, with a null check on the result.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.network.api.TokenRefreshApi;

public final class TokenApiProvider implements Factory {
    public final Provider<Retrofit> provider;

    public final NetworkModule module;

    public TokenApiProvider(final NetworkModule module, final Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        // The Retrofit given here decides which client refresh calls use; it must not be the one
        // carrying the TokenRefreshAuthenticator, since building that client needs this API first.
        final Retrofit retrofit = this.provider.get();
        TokenRefreshApi refresh = networkModule.provideTokenApi(retrofit);
        Preconditions.
                checkNotNull(refresh, "Cannot return null from a non-@Nullable @Provides method");

        return refresh;
    }
}
