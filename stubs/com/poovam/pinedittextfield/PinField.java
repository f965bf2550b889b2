// Stands in for com.poovam.pinedittextfield.PinField (pin-edittext-field, not served by any registry):
// a plain EditText that takes the PIN digits and tells its listener when the PIN is complete. It does not
// draw the fields of the original.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class PinField extends EditText {

    /** The number of PIN digits: the app's PINs have 5. */
    private static final int NUMBER_OF_FIELDS = 5;

    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER_OF_FIELDS)});
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextCompleteListener != null && text.length() == NUMBER_OF_FIELDS) {
            if (onTextCompleteListener.onTextComplete(text.toString())) {
                InputMethodManager imm =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }
        }
    }

    public interface OnTextCompleteListener {

        /**
         * All PIN digits are entered. Returning true hides the keyboard.
         */
        boolean onTextComplete(String enteredText);
    }
}
