package app.di.module;

import c.b.k.v;

import dagger.internal.Factory;

import javax.inject.Provider;

import i.b0;

import l.d0;

public final class AuthRetrofitProvider implements Factory {
    public final Provider<b0> provider;

    public final NetworkModule module;

    public AuthRetrofitProvider(final NetworkModule module, final Provider<b0> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final NetworkModule networkModule = this.module;
        final b0 okHttpClient = this.provider.get();
        // Built exactly like the base instance, so the client supplied here is the only
        // difference.
        d0 retrofit = networkModule.provideAuthRetrofit(okHttpClient);
        v.
                a(retrofit, "Cannot return null from a non-@Nullable @Provides method");

        return retrofit;
    }
}
