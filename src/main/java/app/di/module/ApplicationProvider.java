/*
 * Supplies the Application as the graph's Context: get fetches it from the wrapped provider, runs
 * it through AppModule.provideContext and returns it after a null check.
 */
package app.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationProvider implements Factory {
    public final Provider<Application> provider;

    public final AppModule module;

    public ApplicationProvider(final AppModule module, final Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final AppModule appModule = this.module;
        final Application app = this.provider.get();
        appModule.provideContext(app);
        // Throws NullPointerException with this message when the provider yielded null.
        Preconditions.
                checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");

        return app;
    }
}
