/*
 * Each get call creates a new DeviceSubcomponentBuilder as an inner instance of the held
 * OnboardingSubcomponentImpl, passing null to it.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceFactory implements Provider {
    public final AppComponent.OnboardingSubcomponentImpl component;

    public DeviceFactory(AppComponent.OnboardingSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new DeviceSubcomponentBuilder(null);
    }
}
