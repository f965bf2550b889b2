/*
 * Binding for the PIN screen layout, which has no variables and no observables. The constructor
 * maps four views and keeps only the root FrameLayout. The dirty-flag methods just mark and clear
 * one bit, so executeBindings has nothing to write to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;
import com.poovam.pinedittextfield.CirclePinField;

public class PinCodeBindingImpl extends PinCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 1 to 3; slot 0 is the root, whose tag the constructor clears.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.pinView, 3);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    public PinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0, (TextView) bindings[2], (CirclePinField) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only bit used. It keeps hasPendingBindings true until executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever needs a rebind.
        return false;
    }

    // The layout declares no variables, so every variable counts as set.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // There are no views to update, so a pass only clears the pending bit.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
