package app.onboarding.pincode;

import c.b.k.k_2;

import com.medion.alditalknl.R;

import app.onboarding.OnboardingStep;

/**
 * Handles a completed pin: stores the first entry, confirms the repeated one or shows a mismatch dialog.
 */
public class PinCodeCompleteListener implements d.e.a.b.a {
    public final PinCodeFragment fragment;

    public PinCodeCompleteListener(final PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Two-pass flow: the first 5-character entry is stored, and the next complete entry must equal
     * it. Always returns false.
     */
    @Override
    public boolean a(String text) {
        if (!(text.length() == 5 && !fragment.pinEntered)) {
            // Only a repeat that matches the stored pin proceeds. Anything else shows the mismatch
            // dialog.
            if (fragment.firstPin.equals(text) && fragment.pinEntered) {
                fragment.showStep(fragment.b(OnboardingStep.REPEAT_PIN_CODE_VIEW.titleRes));
                fragment.viewModel.checkPhoneNumber(fragment.firstPin);
            } else {
                k_2.a builder = new k_2.a(fragment.T());
                String title = fragment.b(R.string.pincode_mismatch);
                builder.a.f = title;
                String message = fragment.b(R.string.please_try_again);
                builder.a.h = message;
                builder.b(fragment.b(R.string.dismiss), new PinCodeDismissListener(fragment));
                k_2 dialog = builder.a();
                dialog.show();
            }
        } else {
            fragment.showStep(fragment.b(OnboardingStep.PIN_CODE_VIEW.titleRes));
            // The pin is stored before pinEntered is set, so the next completion is compared
            // against it.
            fragment.firstPin = text;
            fragment.showKeyboard();
            fragment.pinEntered = true;
            fragment.pinBinding.title.setText(fragment.b(R.string.repeat_pin_code));
            fragment.pinBinding.pinView.setText("");
        }
        return false;
    }
}
