/*
 * Text watcher for the phone field that keeps the "06" prefix in place and tells
 * OnboardingActivity whether the number is long enough. Only afterTextChanged does any work.
 */
package app.onboarding.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;

public class PhoneTextWatcher implements TextWatcher {
    public final PhoneNumberFragment fragment;

    public PhoneTextWatcher(PhoneNumberFragment phoneNumberFragment) {
        this.fragment = phoneNumberFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable editable) {
        // If the prefix is edited away, the text is reset to "06" with the cursor at the end; that
        // setText runs this watcher again, and the second run ends in the incomplete branch.
        if (!editable.toString().startsWith("06")) {
            this.fragment.mobileNumberBinding.editText.setText("06");
            Selection.setSelection(this.fragment.mobileNumberBinding.editText.getText(), this.fragment.mobileNumberBinding.editText.getText().length());
            return;
        }

        // More than seven characters counts as complete: "0612345" (7) calls onNumberIncomplete,
        // while "06123456" (8) calls onNumberComplete.
        if (editable.toString().length() > 7) {
            ((OnboardingActivity) this.fragment.requireActivity()).onNumberComplete();
            return;
        }

        ((OnboardingActivity) this.fragment.requireActivity()).onNumberIncomplete();
    }
}
