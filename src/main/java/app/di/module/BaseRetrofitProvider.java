package app.di.module;

import c.b.k.v;

import dagger.internal.Factory;

import javax.inject.Provider;

import i.b0;

import l.d0;

public final class BaseRetrofitProvider implements Factory {
    public final Provider<b0> provider;

    public final NetworkModule module;

    public BaseRetrofitProvider(final NetworkModule module, final Provider<b0> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        final b0 okHttpClient = this.provider.get();
        // Whichever client the provider supplies decides whether requests carry the auth headers.
        d0 retrofit = networkModule.provideBaseRetrofit(okHttpClient);
        v.
                a(retrofit, "Cannot return null from a non-@Nullable @Provides method");

        return retrofit;
    }
}
