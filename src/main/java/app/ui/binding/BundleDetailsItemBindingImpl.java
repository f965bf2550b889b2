package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bundle.items.TextPair;

/**
 * Row binding for a TextPair. Dirty bits: 0x1 item.second, 0x2 item.first, 0x4 item, 0x8 full
 * invalidate.
 */
@SuppressWarnings("unchecked")
public class BundleDetailsItemBindingImpl extends AbstractBundleDetailsItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;
    public BundleDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = highest slot index 2 plus one. All three views come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BundleDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables, item.second and item.first, registered as local ids 0 and 1.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, so a full invalidate replaces any pending partial bits.
                dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((TextPair) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TextPair Item) {
        this.item = Item;
        synchronized(this) {
            // Both fields are re-read on the next bind. With a null item, both texts are cleared.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the local ids passed to updateRegistration below.
        switch (localFieldId) {
            case 0 : {
                ObservableField ItemTitle = (ObservableField) object;
                return onChangeItemTitle(fieldId);
            }
            case 1 : {
                ObservableField ItemValue = (ObservableField) object;
                return onChangeItemValue(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeItemTitle(int fieldId) {
        // Only the all-properties id 0 marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ItemValueGet = null;
        java.lang.String ItemTitleGet = null;
        TextPair Item = item;
        ObservableField ItemTitle = null;
        ObservableField ItemValue = null;

        // 0xf is all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1: invalidate, new item, or a change to item.second.
            if ((dirtyFlags & 0xdL) != 0) {



                    // read item.second
                    if (Item != null) {
                        ItemTitle = Item.second;
                    }
                    // Swapping the item moves the listener on slot 0 to the new field. null just
                    // unregisters it.
                    updateRegistration(0, ItemTitle);


                    if (ItemTitle != null) {
                        // read item.second.get()
                        ItemTitleGet = (String) ItemTitle.get();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2: invalidate, new item, or a change to item.first.
            if ((dirtyFlags & 0xeL) != 0) {



                    // read item.first
                    if (Item != null) {
                        ItemValue = Item.first;
                    }
                    updateRegistration(1, ItemValue);


                    if (ItemValue != null) {
                        // read item.first.get()
                        ItemValueGet = (String) ItemValue.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ItemTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.valueText, ItemValueGet);
        }
    }


}
