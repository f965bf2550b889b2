/*
 * Each get call creates a new LocaleSubcomponentBuilder as an inner instance of the held
 * OnboardingSubcomponentImpl, passing null to it.
 */
package app.di.component;

import javax.inject.Provider;

public class LocaleFactory implements Provider {
    public final AppComponent.OnboardingSubcomponentImpl component;

    public LocaleFactory(AppComponent.OnboardingSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LocaleSubcomponentBuilder(null);
    }
}
