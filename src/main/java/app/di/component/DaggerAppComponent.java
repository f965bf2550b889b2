package app.di.component;

import android.app.Application;

import app.di.module.AppModule;
import app.di.module.NetworkModule;

/**
 * The component under the name AlphaCommApp builds it by; the graph itself is in AppComponent.
 */
public final class DaggerAppComponent extends AppComponent {

    public DaggerAppComponent(AppModule appModule, NetworkModule networkModule, Application application,
                              Object unused) {
        super(appModule, networkModule, application, unused);
    }
}
