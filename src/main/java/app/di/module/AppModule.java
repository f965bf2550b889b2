/*
 * Binds interfaces to their implementations and supplies a few plain values for the application
 * graph. The binding methods hand back their argument unchanged, so the object injected as an
 * interface is the very implementation instance passed in.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;

import app.network.api.BillingApi;
import app.network.api.BillingApiImpl;
import app.repository.session.SessionStorage;
import app.repository.session.SharedPrefsSession;
import app.data.ApiRepository;
import app.data.Repository;
import app.schedulers.AppSchedulerProvider;
import app.schedulers.SchedulerProvider;

/**
 * Provides application-wide dependencies.
 */
public class AppModule {

    public BillingApi provideBillingApi(BillingApiImpl billingApi) {
        return billingApi;
    }

    /**
     * Unlike the pass-through methods, this builds a new AppSchedulerProvider on every call.
     */
    public SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    public Context provideContext(Application application) {
        return application;
    }

    public SessionStorage provideSessionStorage(SharedPrefsSession sharedPrefsSession) {
        return sharedPrefsSession;
    }

    public Repository provideRepository(ApiRepository apiRepository) {
        return apiRepository;
    }

    /**
     * Returns a fixed literal, so the name is the same on every call and never null.
     */
    public String providePreferenceName() {
        return "alditalk_pref";
    }
}
