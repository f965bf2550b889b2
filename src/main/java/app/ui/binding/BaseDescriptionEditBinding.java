/*
 * Holds the views and model reference shared by the pin code edit layout's binding; subclasses
 * pull the views from their mapped binding array and fill in the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewModel;

public abstract class BaseDescriptionEditBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setModel and read during each binding pass and by the pin code
     * text listener; null until a model is set.
     */
    public OnboardingViewModel mViewModel;
    public final RelativeLayout mContainer;
    public final EditText mInput;

    public BaseDescriptionEditBinding(Object bindingComponent, View root, int localFieldCount, TextView description, ProgressBar progressBar, RelativeLayout container, EditText input ) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = container;
        this.mInput = input;
    }

}
