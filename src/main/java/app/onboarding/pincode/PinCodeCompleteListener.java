/*
 * Reacts each time the pin field is filled, and drives a two-pass pin entry through state kept on
 * PinCodeFragment. The first complete 5-character entry is stored in firstPin, pinEntered is set
 * and the field is cleared for the repeat. A matching repeat goes to the view model. Anything else
 * opens a mismatch dialog whose button clears the field through PinCodeDismissListener.
 */
package app.onboarding.pincode;

import androidx.appcompat.app.AlertDialog;

import com.medion.alditalknl.R;
import com.poovam.pinedittextfield.PinField;

import app.onboarding.OnboardingStep;

/**
 * Handles a completed pin: stores the first entry, confirms the repeated one or shows a mismatch dialog.
 */
public class PinCodeCompleteListener implements PinField.OnTextCompleteListener {
    public final PinCodeFragment fragment;

    public PinCodeCompleteListener(final PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTextComplete(String text) {
        // Trace: with pinEntered false, "12345" takes the else branch and is stored. A later
        // "12345" matches and goes to the view model. A later "12346", or a first entry whose
        // length is not 5, opens the dialog.
        if (!(text.length() == 5 && !fragment.pinEntered)) {
            if (fragment.firstPin.equals(text) && fragment.pinEntered) {
                fragment.showStep(fragment.getString(OnboardingStep.REPEAT_PIN_CODE_VIEW.titleResId));
                fragment.viewModel.checkPhoneNumber(fragment.firstPin);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                String title = fragment.getString(R.string.pincode_mismatch);
                builder.setTitle(title);
                String message = fragment.getString(R.string.please_try_again);
                builder.setMessage(message);
                builder.setPositiveButton(fragment.getString(R.string.dismiss), new PinCodeDismissListener(fragment));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } else {
            fragment.showStep(fragment.getString(OnboardingStep.PIN_CODE_VIEW.titleResId));
            fragment.firstPin = text;
            fragment.showKeyboard();
            fragment.pinEntered = true;
            fragment.pinBinding.title.setText(fragment.getString(R.string.repeat_pin_code));
            fragment.pinBinding.pinView.setText("");
        }
        return false;
    }
}
