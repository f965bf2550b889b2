/*
 * Each get call creates a new CallSubcomponentBuilder as an inner instance of the held
 * MainSubcomponentImpl, passing null to it.
 */
package app.di.component;

import javax.inject.Provider;

public class CallFactory implements Provider {
    public final AppComponent.MainSubcomponentImpl component;

    public CallFactory(AppComponent.MainSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new CallSubcomponentBuilder(null);
    }
}
