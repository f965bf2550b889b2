/*
 * Produces the BillingRetrofitApi service by fetching a Retrofit from the wrapped provider and
 * handing it to NetworkModule.provideAuthApi, failing on a null result.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.network.api.BillingRetrofitApi;

public final class AuthApiProvider implements Factory {
    public final Provider<Retrofit> provider;

    public final NetworkModule module;

    public AuthApiProvider(final NetworkModule module, final Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        final Retrofit retrofit = this.provider.get();
        // The service is a Retrofit-generated implementation of the interface, tied to the base
        // URL, client and converters of the Retrofit passed in.
        BillingRetrofitApi retrofitApi = networkModule.provideAuthApi(retrofit);
        Preconditions.
                checkNotNull(retrofitApi, "Cannot return null from a non-@Nullable @Provides method");

        return retrofitApi;
    }
}
