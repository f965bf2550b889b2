package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cache.state.SubtitleState;
import app.ui.click.PositionClickListener;

import com.medion.alditalknl.R;

/**
 * Binds one SubtitleState row: its title observable feeds the title text, and a click on the row
 * root calls the item's listener. Dirty bits are 0x1 for the title value, 0x2 for a new item and
 * 0x4 for a full rebind.
 */
public class ChevronRowBindingImpl extends BaseTopUpItemBinding  implements app.ui.click.PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.f_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The chevron has no expression and is found by id. It takes slot 2, after the root in
        // slot 0 and the title in slot 1.
        sViewsWithIds.put(R.id.chevron, 2);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // view listeners
    public final android.view.View.OnClickListener mCallback1;
    // pending dirty flags
    public long dirtyFlags = -1L;
    /**
     * Constructor at layout inflation
     * @param bindingComponent the binding component
     * @param view the root view of this layout
     */
    public ChevronRowBindingImpl(c.k.f_2 bindingComponent, View view) {
        // Three slots: root, title and chevron.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ChevronRowBindingImpl(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for item.title as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTitle.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 1);
        // Replaces the -1 initial flags with 0x4, so the first pass binds the text and attaches
        // the click listener.
        invalidateAll();
    }

    /**
     * The index is ignored. A null item or a null listener makes the click do nothing.
     */
    @Override
    public final void onItemClick(int index, View view) {
        boolean someVal = mItem != null;
        if (someVal) {
            app.cache.callback.Refreshable objRefreshable = mItem.listener;
            if (objRefreshable != null) {
                objRefreshable.refresh();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.cache.state.SubtitleState item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            c.k.m itemTitle1 = null;
            if (item != null) {
                // read item.title
                itemTitle1 = item.title;
            }
            // Registered even when the title is null, so the slot stops following a previous
            // item's title.
            updateRegistration(0, itemTitle1);

            if (itemTitle1 != null) {
                // read item.title value
                itemTitle = (java.lang.String) itemTitle1.c;
            }
        }
        // The listener never changes, so it is attached only on a full rebind (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Any of the three bits rewrites the text. With no item or no title, the text is set to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, itemTitle);
        }
    }

    @Override
    public void setItem(SubtitleState item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        a(1);
        super.j();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((SubtitleState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                c.k.m itemTitle = (c.k.m) object;
                return onChangeModel(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the title dirty. Any other field id is ignored and reports no change.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        j();
    }
}
