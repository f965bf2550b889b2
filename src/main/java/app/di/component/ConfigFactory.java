/*
 * Each get call creates a new ConfigSubcomponentBuilder as an inner instance of the held
 * AppComponent, passing null.
 */
package app.di.component;

import javax.inject.Provider;

public class ConfigFactory implements Provider {
    public final AppComponent component;

    public ConfigFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ConfigSubcomponentBuilder(null);
    }
}
