/*
 * Binds the empty subscriber-details row so that tapping its title calls onBundlesClick on the
 * current BalanceItem's viewHolder. The click listener is a PositionClickListener wrapping this
 * binding with id 1, and it is attached to the title only on the initial-bind pass. setItem just
 * records the item, which onItemClick reads at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.ui.click.PositionClickListener;
import app.home.BalanceItem;

public class SubscriberDetailsEmptyBindingImpl extends SubscriberDetailsEmptyBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.bundles, 3);
        sViewsWithIds.put(R.id.notUsingBundle, 4);
    }

    public final View.OnClickListener clickListener;

    // dirty bits: 0x1 item, 0x2 initial bind
    public long mDirtyFlags = -1L;

    public SubscriberDetailsEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root container at 0, the title at 1 and the three id-mapped views at 2
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubscriberDetailsEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as the container, so the container field and the root are the same
        // view.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (View) bindings[2]
                , (TextView) bindings[1]
                );
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // item != null
        boolean hasItem = false;
        BalanceItem item = mItem;

        hasItem = (item) != (null);
        // A tap before any item is set does nothing; position and view are ignored.
        if (hasItem) {


            item.viewHolder.onBundlesClick();
        }
    }

    @Override
    public void setItem(BalanceItem item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 triggers a rebind, but executeBindings acts only on 0x2, so no view changes
            // when the item is swapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((BalanceItem) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once per invalidateAll, not on each item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(clickListener);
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
                // Replacing the bits drops a pending 0x1, which drives no view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
