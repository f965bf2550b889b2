/*
 * Abstract base binding that only forwards the component, root view and observed-field count to
 * ViewDataBinding, keeping no views or variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class TopUpVoucherItemBinding extends ViewDataBinding {

    public TopUpVoucherItemBinding(Object bindingComponent, View root, int localFieldCount, EditText editText) {
        super(bindingComponent, root, localFieldCount);
    }

}
