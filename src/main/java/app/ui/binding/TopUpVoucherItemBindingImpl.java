/*
 * Maps the voucher layout's two views: the input field by its id and the container by its binding
 * tag. It marks the whole layout dirty at construction. setVariable accepts id 1 for a
 * SubtitleState or null, and any other type makes the cast throw. executeBindings only resets
 * mDirtyFlags, so hasPendingBindings is false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cache.state.SubtitleState;

import com.medion.alditalknl.R;

/**
 * Binds the voucher layout on top of TopUpVoucherItemBinding. It reads no variables, so a bind only
 * clears the dirty flags.
 */
public class TopUpVoucherItemBindingImpl extends TopUpVoucherItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The voucher EditText is found by its id and placed in slot 1.
        sViewsWithIds.put(R.id.voucherEt, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout voucherContainer;

    public TopUpVoucherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the EditText at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TopUpVoucherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed; this matches onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.voucherContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the container's tag after mapBindings has used it to place the container in slot
        // 0.
        this.voucherContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit; hasPendingBindings stays true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // the variable is only type-checked, it is not stored
            SubtitleState text = (SubtitleState) variable;
        }
        else {
            // Any id other than 1 is refused with false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
