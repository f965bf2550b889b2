/*
 * Supplies the SharedPrefsSession as the SessionStorage binding: get takes it from the wrapped
 * provider, passes it through AppModule.provideSessionStorage and returns that same session.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.session.SharedPrefsSession;

public final class CacheProvider implements Factory {
    public final Provider<SharedPrefsSession> provider;

    public final AppModule module;

    public CacheProvider(final AppModule module, final Provider<SharedPrefsSession> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final AppModule appModule = this.module;
        final SharedPrefsSession session = this.provider.get();
        appModule.provideSessionStorage(session);
        // Fails with NullPointerException if the provider returned null, as the binding is
        // non-nullable.
        Preconditions.
                checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");

        return session;
    }

}
