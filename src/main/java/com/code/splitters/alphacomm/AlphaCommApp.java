/*
 * Builds the app's dependency-injection graph and font setup once at process start, then serves as
 * a static holder for the running application. onCreate creates the Dagger component, maps the
 * splash, onboarding and main activity classes to their subcomponent factories, and wraps that map
 * in the injector that activityInjector() returns to Dagger's activity injection. It also installs
 * a ViewPump interceptor so inflated views get a default font. The ready and active flags are
 * plain fields set and read by other code; nothing here changes them.
 */
package com.code.splitters.alphacomm;

import android.app.Activity;
import android.app.Application;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.code.splitters.alphacomm.ui.splash.SplashActivity;
import com.medion.alditalknl.R;

import app.di.component.DaggerAppComponent;
import app.di.module.AppModule;
import app.di.module.NetworkModule;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.Preconditions;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class AlphaCommApp extends Application implements HasActivityInjector {
	public static AlphaCommApp instance;
	public DispatchingAndroidInjector<Activity> activityInjector;

	public boolean ready;
	public boolean active;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set after super.onCreate so the static reference exists before any activity is created
		// and asks for injection.
		instance = this;

		AppModule appModule = new AppModule();
		NetworkModule networkModule = new NetworkModule();
		// Throws if the application passed in is null, which keeps the component from being built
		// without its Application binding.
		Preconditions.checkBuilderRequirement(this, Application.class);
		DaggerAppComponent appComponent = new DaggerAppComponent(appModule, networkModule, this, null);

		// The expected size of 3 matches the three activity classes put below, so the map does not
		// need to grow.
		Map activitySubcomponentFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
		activitySubcomponentFactories.put(SplashActivity.class, appComponent.splashSubcomponentFactory);
		activitySubcomponentFactories.put(OnboardingActivity.class, appComponent.onboardingSubcomponentFactory);
		activitySubcomponentFactories.put(MainActivity.class, appComponent.mainSubcomponentFactory);
		// With the three puts above the map is never empty here, so the unmodifiable-wrapper
		// branch is the one taken.
		Map classKeyedFactories = activitySubcomponentFactories.size() != 0
				? Collections.unmodifiableMap(activitySubcomponentFactories)
				: Collections.emptyMap();
		// The second map holds string-keyed factories and is empty, so only the class-keyed
		// entries above can supply injectors.
		activityInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories,
				Collections.emptyMap());

		ViewPump.Builder calligraphyBuilder = ViewPump.builder();
		// Views with no font of their own get the default path, while R.attr.fontPath lets a
		// layout attribute name a different font per view.
		calligraphyBuilder.addInterceptor(new CalligraphyInterceptor(
				new CalligraphyConfig.Builder()
						.setDefaultFontPath("fonts/KPNMetricApp-Regular.ttf")
						.setFontAttrId(R.attr.fontPath)
						.build()));
		ViewPump.init(calligraphyBuilder.build());

	}

	@Override
	public DispatchingAndroidInjector<Activity> activityInjector() {
		return activityInjector;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * An English default locale, compared case-insensitively, is returned unchanged; any other
	 * language, for example a German default, yields nl_NL instead.
	 */
	public Locale getLocale() {
		if (Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
			return Locale.getDefault();
		} else {
			return new Locale("nl", "NL");
		}

	}
}
