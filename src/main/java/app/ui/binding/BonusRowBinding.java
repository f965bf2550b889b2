package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cache.callback.Refreshable;
import app.cache.state.LoadState;
import app.ui.click.PositionClickListener;

import com.medion.alditalknl.R;

/**
 * Binding for a bonus row: shows the item's message text in valueText and forwards container
 * clicks to the item's listener.
 */
public class BonusRowBinding extends AbstractTopupCheckboxItemBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The check box is found by id and lands at index 3; indices 0 to 2 are the root, the
        // container and valueText.
        sViewsWithIds.put(R.id.checkBox, 3);
    }
    // views
    public final TextView valueText;
    // widgets
    public final RelativeLayout layoutRoot;
    public final View.OnClickListener clickListener;

    // 0x1: message changed, 0x2: item changed, 0x4: listeners not bound yet
    public long mDirtyFlags = -1L;

    public BonusRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BonusRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CheckBox) bindings[3], (RelativeLayout) bindings[1]);
        // initialize
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view under that key so it can be found from the view.
        root.setTag(c.k.r.a.dataBinding, this);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds the text and
        // attaches the click listener.
        invalidateAll();
    }


    /**
     * The position is ignored because only one listener (id 1) calls back here. A null item or
     * null listener makes the click do nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // Listeners' Callbacks
        boolean refresh = item != null;
        if (refresh) {
            Refreshable listener = item.listener;
            if (listener != null) {
                listener.refresh();
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        String valueTextString = null;
        // Flags are read and cleared under the lock, so a change arriving during binding sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c.k.m model = null;
        // Any of the three bits re-reads the message and rebinds observation slot 0, so a replaced
        // item stops reporting changes from its old message.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                model = item.message;
            }
            updateRegistration(0, model);
            if (model != null) {
                valueTextString = (String) model.c;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueTextString);
        }
        // Only full invalidation attaches the listener; setItem leaves it as is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setItem(LoadState Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((LoadState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the message registered in executeBindings. Only field id 0 counts as a
     * change; anything else returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                c.k.m message = (c.k.m) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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
            // This overwrites rather than ORs, and no update is lost because 0x4 passes every mask
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
