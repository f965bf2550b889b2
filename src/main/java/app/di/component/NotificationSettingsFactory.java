/*
 * Each get call creates a new NotificationSettingsSubcomponentBuilder as an inner instance of the
 * held MainSubcomponentImpl, passing null to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class NotificationSettingsFactory implements Provider {
    public final AppComponent.MainSubcomponentImpl component;

    public NotificationSettingsFactory(AppComponent.MainSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new NotificationSettingsSubcomponentBuilder(null);
    }
}
