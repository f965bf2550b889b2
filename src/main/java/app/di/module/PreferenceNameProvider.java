/*
 * Supplies the preference-name string from AppModule.providePreferenceName; the value is a fixed
 * literal, so every get returns the same text and the null check never fails.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceNameProvider implements Factory {
    public final AppModule module;

    public PreferenceNameProvider(final AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        final AppModule appModule = this.module;
        final String name = appModule.providePreferenceName();
        Preconditions.
                checkNotNull(name, "Cannot return null from a non-@Nullable @Provides method");

        return name;
    }

}
