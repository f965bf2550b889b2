/*
 * Keeps the header TextView in step with a BrandHeader's observable category title. Both setItem
 * and a change to the observed title set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads
 * item.getCategoryTitle(), re-registers the listener on that field as local field 0, and writes
 * its value into titleText. The constructor marks the whole layout dirty, so the first pass runs
 * even if no item is ever set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import app.bundle.items.BrandHeader;

public class BundlesHeaderBindingImpl extends BundlesHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings places views by their binding tags alone.
        sViewsWithIds = null;
    }

    public BundlesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot, and the title TextView is at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BundlesHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding tag once mapBindings has used it to place the view.
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass, so titleText is written even when no item is ever set; with no item
        // it receives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit, and executeBindings tests 0x7, so this bit alone
                // forces the full pass.
                mDirtyFlags = 0x4L;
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

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 maps to a setter here. Any other id returns false, so the caller knows the
        // value was not taken.
        if (1 == variableId) {
            setItem((BrandHeader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BrandHeader item) {
        this.mItem = item;
        synchronized(this) {
            // The OR keeps bits already pending from a title change. The lock pairs with the
            // take-and-clear in executeBindings, so no bit is lost between the two.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that updateRegistration(0, ...) fills in
                // executeBindings, so only the category title observable arrives here.
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> itemTitle, int fieldId) {
        // Field id 0 is what the observable reports for a whole-value change. Any other id returns
        // false, and the library then schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen inside one lock. Bits that another thread sets after this
            // point stay in mDirtyFlags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        java.lang.String itemTitleValue = null;
        BrandHeader item = mItem;

        // 0x7 covers the title, item and whole-layout bits, so any of them re-reads the chain. For
        // example, 0x1 alone after a title change still refetches item.getCategoryTitle().
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.categoryTitle
                    itemTitle = item.getCategoryTitle();
                }
                // Runs even when itemTitle is null, so the listener on a previous item's title is
                // dropped and that title no longer marks this binding dirty.
                updateRegistration(0, itemTitle);


                if (itemTitle != null) {
                    // read item.categoryTitle.get()
                    itemTitleValue = itemTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item or a null title this writes null, which clears the old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitleValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.categoryTitle
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
