/*
 * Produces a Retrofit through NetworkModule.provideBaseRetrofit from an OkHttpClient fetched from
 * the wrapped provider, null-checking the result.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BaseRetrofitProvider implements Factory {
    public final Provider<OkHttpClient> provider;

    public final NetworkModule module;

    public BaseRetrofitProvider(final NetworkModule module, final Provider<OkHttpClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        final OkHttpClient okHttpClient = this.provider.get();
        // Configured exactly like provideAuthRetrofit; the two Retrofits differ only in the
        // OkHttpClient each provider is given.
        Retrofit retrofit = networkModule.provideBaseRetrofit(okHttpClient);
        Preconditions.
                checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");

        return retrofit;
    }
}
