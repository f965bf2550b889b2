/*
 * Dagger injector declaration for VerificationCodeFragment, with its builder base as a nested
 * abstract class.
 */
package app.onboarding.verification;

import dagger.android.AndroidInjector;

public interface VerificationCodeView extends AndroidInjector<VerificationCodeFragment> {

  abstract class VerificationCodeViewBase extends AndroidInjector.Builder<VerificationCodeFragment> {}
}
