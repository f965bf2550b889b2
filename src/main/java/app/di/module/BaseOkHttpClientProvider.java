/*
 * Supplies the plain pinned OkHttpClient from NetworkModule.provideBaseOkHttpClient; with no
 * upstream providers, every get builds a fresh client with no interceptor or authenticator.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BaseOkHttpClientProvider implements Factory {
    public final NetworkModule module;

    public BaseOkHttpClientProvider(final NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        final OkHttpClient client = networkModule.provideBaseOkHttpClient();
        Preconditions.
                checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");

        return client;
    }

}
