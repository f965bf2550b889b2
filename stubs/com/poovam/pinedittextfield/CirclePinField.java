// Stands in for com.poovam.pinedittextfield.CirclePinField (pin-edittext-field, not served by any registry):
// the PinField the app's layouts use. It does not draw the circles of the original.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

public class CirclePinField extends PinField {

    public CirclePinField(Context context) {
        this(context, null);
    }

    public CirclePinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CirclePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
