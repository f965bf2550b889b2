/*
 * Builds SharedPrefsSession for dagger. get() reads the context and store name from their
 * providers at call time and returns a new session each time.
 */
package app.repository.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsSessionFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<String> prefsNameProvider;

    @SuppressWarnings("WeakerAccess")
    public SharedPrefsSessionFactory(Provider<Context> contextProvider, Provider<String> prefsNameProvider) {
        this.contextProvider = contextProvider;
        this.prefsNameProvider = prefsNameProvider;
    }

    @Override
    public SharedPrefsSession get() {
        return new SharedPrefsSession(contextProvider.get(), prefsNameProvider.get());
    }
}
