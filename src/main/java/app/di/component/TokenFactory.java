/*
 * Each get call creates a new TokenSubcomponentBuilder as an inner instance of the held
 * AppComponent, passing null.
 */
package app.di.component;

import javax.inject.Provider;

public class TokenFactory implements Provider {
    public final AppComponent component;

    public TokenFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new TokenSubcomponentBuilder(null);
    }
}
