/*
 * Declares the dagger-android injector that fills OnboardingActivity's dependencies; the nested
 * abstract builder is how that injector gets built.
 */
package app.di.activity;

import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;

import dagger.android.AndroidInjector;

public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
    abstract class OnboardingActivitySubcomponentBuilder extends AndroidInjector.Builder<OnboardingActivity> {
    }
}
