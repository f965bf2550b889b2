/*
 * Dagger AndroidInjector for PhoneNumberFragment, with a nested abstract builder that extends
 * AndroidInjector.Builder.
 */
package app.onboarding.ui;

import dagger.android.AndroidInjector;

public interface PhoneNumberPresenter extends AndroidInjector<PhoneNumberFragment> {
    abstract class PhoneNumberPresenterBase extends AndroidInjector.Builder<PhoneNumberFragment> {
    }
}
