package app.onboarding.verification;

/**
 * Declares no members and only fixes the type parameter to VerificationCodeFragment.
 */
public interface VerificationCodeView extends e.b.a<VerificationCodeFragment> {

  abstract class VerificationCodeViewBase extends e.b.a.a_2<VerificationCodeFragment> {}
}
