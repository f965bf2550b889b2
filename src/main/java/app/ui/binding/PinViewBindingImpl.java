/*
 * Binds the PIN entry layout, looking up its title, description and PIN field by id and keeping
 * the frame layout root. No data flows from a variable into these views. executeBindings only
 * clears the pending bits, so a rebind does nothing beyond marking the binding up to date.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;
import com.poovam.pinedittextfield.CirclePinField;

import app.onboarding.OnboardingViewModel;

public class PinViewBindingImpl extends PinViewBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 3 of the bindings array; slot 0 is the root frame layout.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.pinView, 3);
    }

    public final FrameLayout container;

    public long mDirtyFlags = -1L;

    public PinViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PinViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing observable is registered.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (CirclePinField) bindings[3]
                , (TextView) bindings[1]
                );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for variable id 1 and false for any other id.
        if (1 == variableId) {
            OnboardingViewModel viewModel = (OnboardingViewModel) variable;
        }
        else {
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
            // Zeroing the bits is all a pass does, which makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set after construction; it just marks a rebind as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
