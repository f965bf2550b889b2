/*
 * Holds the PIN entry field and title of the PIN layout for its binding subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;

public abstract class PinViewBindingBase extends ViewDataBinding {

    public final CirclePinField pinView;
    public final TextView title;

    /**
     * The description argument is accepted but not stored in any field.
     */
    public PinViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, CirclePinField pinView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinView = pinView;
        this.title = title;
    }

}
