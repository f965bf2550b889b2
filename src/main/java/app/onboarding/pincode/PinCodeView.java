package app.onboarding.pincode;

/**
 * Declares no members and only fixes the type parameter to PinCodeFragment.
 */
public interface PinCodeView extends e.b.a<PinCodeFragment> {

  abstract class PinCodeViewBase extends e.b.a.a_2<PinCodeFragment> {}
}
