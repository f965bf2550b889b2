/*
 * Each get call creates a new AuthRepositorySubcomponentBuilder as an inner instance of the held
 * MainSubcomponentImpl, passing null to it.
 */
package app.di.component;

import javax.inject.Provider;

public class AuthRepositoryFactory implements Provider {
    public final AppComponent.MainSubcomponentImpl component;

    public AuthRepositoryFactory(AppComponent.MainSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AuthRepositorySubcomponentBuilder(null);
    }
}
