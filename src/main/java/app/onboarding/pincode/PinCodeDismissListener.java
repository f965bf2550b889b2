/*
 * Clears the pin field when the mismatch dialog's button is pressed. firstPin and pinEntered stay
 * as they are, so the next entry is compared against the stored first pin.
 */
package app.onboarding.pincode;

import android.content.DialogInterface;

public class PinCodeDismissListener implements DialogInterface.OnClickListener {
    public final PinCodeFragment fragment;

    public PinCodeDismissListener(final PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.pinBinding.pinView.setText("");
    }
}
