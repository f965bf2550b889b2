/*
 * Builds the Retrofit returned by NetworkModule.provideAuthRetrofit from an OkHttpClient taken
 * from the wrapped provider, so the chosen client decides timeouts, pinning and headers.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthRetrofitProvider implements Factory {
    public final Provider<OkHttpClient> provider;

    public final NetworkModule module;

    public AuthRetrofitProvider(final NetworkModule module, final Provider<OkHttpClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        final OkHttpClient okHttpClient = this.provider.get();
        Retrofit retrofit = networkModule.provideAuthRetrofit(okHttpClient);
        // A null Retrofit here raises NullPointerException with this message instead of being
        // passed on.
        Preconditions.
                checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");

        return retrofit;
    }
}
