package app.repository.session;

import android.content.Context;

public final class SharedPrefsSessionFactory implements e.c.b {

    public final g.a.a<Context> contextProvider;
    public final g.a.a<String> prefsNameProvider;

    @SuppressWarnings("WeakerAccess")
    public SharedPrefsSessionFactory(g.a.a<Context> contextProvider, g.a.a<String> prefsNameProvider) {
        this.contextProvider = contextProvider;
        this.prefsNameProvider = prefsNameProvider;
    }

    /**
     * Every call builds a new SharedPrefsSession and calls get() on both providers; nothing is
     * reused between calls.
     */
    @Override
    public SharedPrefsSession get() {
        return new SharedPrefsSession(contextProvider.get(), prefsNameProvider.get());
    }
}
