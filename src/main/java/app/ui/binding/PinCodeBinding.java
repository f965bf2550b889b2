/*
 * Abstract base for the PIN screen binding. It passes on only the component, root and field count,
 * and keeps none of the description, pin field or title views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;

public abstract class PinCodeBinding extends ViewDataBinding {
    public PinCodeBinding(Object bindingComponent, View root, int localFieldCount, TextView description, CirclePinField pinView, TextView title) {
        super(bindingComponent, root, localFieldCount);
    }

}
