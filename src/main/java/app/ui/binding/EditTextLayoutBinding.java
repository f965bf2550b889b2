/*
 * Holds the edit text and container views of the phone-number input layout and the
 * OnboardingViewModel they are bound to, for the binding subclass to fill in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewModel;

public abstract class EditTextLayoutBinding extends ViewDataBinding {

    public final EditText editText;
    public final RelativeLayout container;

    public OnboardingViewModel mViewModel;

    /**
     * Only the edit text and container are kept; the progress bar argument is accepted but not
     * stored in any field.
     */
    public EditTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editText, ProgressBar progressBar, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.container = container;
    }
}
