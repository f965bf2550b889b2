/*
 * Each get call creates a new NotificationSubcomponentBuilder as an inner instance of the held
 * OnboardingSubcomponentImpl, passing null to it.
 */
package app.di.component;

import javax.inject.Provider;

public class NotificationFactory implements Provider {
    public final AppComponent.OnboardingSubcomponentImpl component;

    public NotificationFactory(AppComponent.OnboardingSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new NotificationSubcomponentBuilder(null);
    }
}
