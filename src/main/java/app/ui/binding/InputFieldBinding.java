/*
 * Declares the binding for the phone-number input layout. It exposes the EditText and a bindable
 * OnboardingViewModel, and the concrete subclass keeps the two in step in both directions.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewModel;

public abstract class InputFieldBinding extends ViewDataBinding {
    // variables
    @Bindable
    public OnboardingViewModel mViewModel;
    @NonNull
    public final android.widget.EditText inputField;

public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }
}
