/*
 * Exposes the cancel button, enable-payment button and radio group of a payment settings layout to
 * code, as filled in by a generated subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentSettingsBinding extends ViewDataBinding {

    // views
    public final android.widget.Button cancelButton;
    public final android.widget.Button enablePaymentButton;
    public final android.widget.RadioGroup radioGroup;

    /**
    * Constructor at layout inflation
    * @param root the root view of this layout
    */
    public PaymentSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button cancelButton
            , android.widget.Button enablePaymentButton
            , androidx.appcompat.widget.AppCompatRadioButton older
            , android.widget.RadioGroup radioGroup
            , androidx.appcompat.widget.AppCompatRadioButton younger
    ) {
        // Of the five views passed in, the two radio buttons are not stored in fields.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.enablePaymentButton = enablePaymentButton;
        this.radioGroup = radioGroup;
    }
}
