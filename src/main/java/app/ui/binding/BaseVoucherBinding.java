/*
 * Abstract voucher form binding that keeps the voucher text input; the other arguments go to
 * ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class BaseVoucherBinding extends ViewDataBinding {

    public final EditText mVoucherInput;

    public BaseVoucherBinding(Object bindingComponent, View root, int localFieldCount, EditText mVoucherInput ) {
        super(bindingComponent, root, localFieldCount);
        this.mVoucherInput = mVoucherInput;
    }

}
