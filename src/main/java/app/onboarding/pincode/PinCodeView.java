/*
 * Dagger injector declaration for PinCodeFragment, with its builder base as a nested abstract
 * class.
 */
package app.onboarding.pincode;

import dagger.android.AndroidInjector;

public interface PinCodeView extends AndroidInjector<PinCodeFragment> {

  abstract class PinCodeViewBase extends AndroidInjector.Builder<PinCodeFragment> {}
}
