package app.di.module;

import c.b.k.v;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class BaseOkHttpClientProvider implements Factory {
    public final NetworkModule module;

    public BaseOkHttpClientProvider(final NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        // Takes no inputs; every get builds another client with the same settings.
        final OkHttpClient cache = networkModule.provideBaseOkHttpClient();
        v.
                a(cache, "Cannot return null from a non-@Nullable @Provides method");

        return cache;
    }

}
