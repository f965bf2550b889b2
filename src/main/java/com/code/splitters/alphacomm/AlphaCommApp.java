package com.code.splitters.alphacomm;

import android.app.Activity;
import android.app.Application;

import c.b.k.v;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.code.splitters.alphacomm.ui.splash.SplashActivity;
import com.medion.alditalknl.R;

import app.di.component.DaggerAppComponent;
import app.di.module.AppModule;
import app.di.module.NetworkModule;

import e.b.b;
import e.b.c_2;

import f.a.a.a.f_2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class AlphaCommApp extends Application implements c_2 {
	public static AlphaCommApp instance;
	public b<Activity> activityInjector;

	public boolean ready;
	public boolean active;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so the static instance is available for the rest of setup.
		instance = this;

		AppModule appModule = new AppModule();
		NetworkModule networkModule = new NetworkModule();
		v.a(this, Application.class);
		DaggerAppComponent appComponent = new DaggerAppComponent(appModule, networkModule, this, null);

		// One entry per activity, keyed by its class.
		Map activitySubcomponentFactories = v.e(3);
		activitySubcomponentFactories.put(SplashActivity.class, appComponent.splashSubcomponentFactory);
		activitySubcomponentFactories.put(OnboardingActivity.class, appComponent.onboardingSubcomponentFactory);
		activitySubcomponentFactories.put(MainActivity.class, appComponent.mainSubcomponentFactory);
		// Read-only, so the injector's map cannot be changed later. An empty source gives an empty
		// map.
		Map classKeyedFactories = activitySubcomponentFactories.size() != 0
				? Collections.unmodifiableMap(activitySubcomponentFactories)
				: Collections.emptyMap();
		activityInjector = new b<>(classKeyedFactories,
				Collections.emptyMap());

		f_2.a calligraphyBuilder = f_2.g.a();
		// Views without their own fontPath attribute get the default font.
		calligraphyBuilder.a.add(new CalligraphyInterceptor(
				new CalligraphyConfig.Builder()
						.setDefaultFontPath("fonts/KPNMetricApp-Regular.ttf")
						.setFontAttrId(R.attr.fontPath)
						.build()));
		// Installed only after the interceptor is added, so the interceptor is part of what is
		// built.
		f_2.g.a(calligraphyBuilder.a());

	}

	@Override
	public b<Activity> a() {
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

	public Locale getLocale() {
		// Any English device locale is kept with its country. Every other language falls back to
		// Dutch (Netherlands).
		if (Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
			return Locale.getDefault();
		} else {
			return new Locale("nl", "NL");
		}

	}
}
