/*
 * Declares the dagger-android injector for SplashActivity, whose nested abstract builder is the
 * means of creating it.
 */
package app.di.activity;

import com.code.splitters.alphacomm.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    abstract class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
    }
}
