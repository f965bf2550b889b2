/*
 * Binds a scrolling screen whose only mapped child is an image view, found by id and handed to
 * AbstractImageBinding. It registers no observable fields and keeps no bound variable.
 * executeBindings therefore only clears the dirty flags that the constructor and invalidateAll
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.BalanceItem;

import com.medion.alditalknl.R;

public class BonusDetailsBinding extends AbstractImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bonusDetailsImg, 1);
    }
    // widgets
    @NonNull
    public final ScrollView scrollRoot;

    // 0x2: everything needs binding
    public long mDirtyFlags = -1L;

    public BonusDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root ScrollView and slot 1 is the image
        // matched through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BonusDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passing zero local fields means no observable is ever registered, which is why
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // initialize
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x2 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // nothing is bound, only the flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is accepted and cast to BalanceItem, which throws ClassCastException
            // for any other type; nothing is bound from the value. Every other id returns false.
            BalanceItem item = (BalanceItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
