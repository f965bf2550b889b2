/*
 * Binding for the voucher layout that maps the root and the voucher input but binds no data to
 * them. It accepts the voucher view model variable, observes nothing, and its binding pass only
 * clears the pending flag that the constructor's invalidateAll set, so hasPendingBindings turns
 * false after that pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.code.splitters.alphacomm.ui.main.topups.view_model.VoucherViewModel;
import com.medion.alditalknl.R;

public class VoucherBinding extends BaseVoucherBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 in the mapped array is the voucher input passed to the base class.
        sViewsWithIds.put(R.id.voucherEt, 1);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public VoucherBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 root layout, 1 voucher input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 only records that a pass is pending; executeBindings binds nothing and just
            // clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 returns true so callers treat the variable as set; any other id returns false.
        if (1 == variableId) {
            // the view model is accepted but not bound to any view
            VoucherViewModel viewModel = (VoucherViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is what makes hasPendingBindings return false once this pass has
            // run.
            mDirtyFlags = 0L;
        }

    }


}
