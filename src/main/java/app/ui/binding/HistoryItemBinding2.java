package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.history.ui.HistoryItem;

import com.medion.alditalknl.R;

/**
 * Binds one HistoryItem to seven text views. Each of the item's seven observables gets its own
 * local field slot and its own dirty bit.
 */
public class HistoryItemBinding2 extends HistoryItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views found by id rather than by binding tag go into slots 8, 9 and 10. Slots 0 to 7 come
     * from tagged views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.historyItemContainer, 8);
        VIEW_IDS.put(R.id.symbolImg, 9);
        VIEW_IDS.put(R.id.details, 10);
    }
    // views
    public final RelativeLayout itemRoot;

    // dirty flag
    public long dirtyFlags = -1L;

    public HistoryItemBinding2(c.k.f_2 bindingComponent, View root) {
        // 11 is the size of the slot array: tagged slots 0 to 7 plus the id-mapped slots 8 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private HistoryItemBinding2(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // There are 7 local fields, one per observable registered in executeBindings (slots 0 to
        // 6).
        super(bindingComponent, root, 7
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[6]
                , (CardView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (ImageView) bindings[9]
                , (TextView) bindings[1]
        );
        // Tagged views have their tag cleared once they are mapped into slots.
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.feeText.setTag(null);
        this.balanceText.setTag(null);
        this.durationText.setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        root.setTag(c.k.r.a.dataBinding, this);
        // Until this call, dirtyFlags holds -1, so hasPendingBindings already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit. It replaces earlier field bits rather than adding to
            // them, because a full rebind re-reads every field anyway.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setItemModel((HistoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(HistoryItem itemModel) {
        // Bit 0x80 makes executeBindings re-read all seven observables from the new item and move
        // each registration over to it.
        this.historyItem = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // 1 is the same variable id that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is subtitle, 1
        // detailsText, 2 time, 3 cost, 4 quantity, 5 activityName, 6 title. Any other slot returns
        // false and the change is ignored.
        switch (localFieldId) {
            case 0: {
                c.k.m observable = (c.k.m) object;
                return markTitleDirty(fieldId);
            }
            case 1: {
                c.k.m observable = (c.k.m) object;
                return markSubtitleDirty(fieldId);
            }
            case 2: {
                c.k.m observable = (c.k.m) object;
                return markDateDirty(fieldId);
            }
            case 3: {
                c.k.m observable = (c.k.m) object;
                return markSymbolDirty(fieldId);
            }
            case 4: {
                c.k.m observable = (c.k.m) object;
                return markIconDirty(fieldId);
            }
            case 5: {
                c.k.m observable = (c.k.m) object;
                return markAmountDirty(fieldId);
            }
            case 6: {
                c.k.m observable = (c.k.m) object;
                return markDetailsDirty(fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change; any other id returns false and sets no bit. Bit 0x1 is
     * what makes executeBindings re-read slot 0, item.subtitle.
     */
    public final boolean markTitleDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 re-reads slot 1, item.detailsText.
     */
    public final boolean markSubtitleDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 re-reads slot 2, item.time.
     */
    public final boolean markDateDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads slot 3, item.cost.
     */
    public final boolean markSymbolDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 re-reads slot 4, item.quantity.
     */
    public final boolean markIconDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads slot 5, item.activityName.
     */
    public final boolean markAmountDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 re-reads slot 6, item.title.
     */
    public final boolean markDetailsDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock. A change that arrives while views
        // are being written sets fresh bits, and hasPendingBindings then reports another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryItem item = historyItem;
        String subtitleValue = null;
        String detailsTextValue = null;
        String timeValue = null;
        String costValue = null;
        String quantityValue = null;
        String activityNameValue = null;
        String titleValue = null;
        // 0x100 forces a full rebind, 0x80 marks a new item, the low bits mark changed fields
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 combines full rebind 0x100, new item 0x80 and the slot-0 bit 0x1.
            // updateRegistration runs even with a null observable, so the listener on the previous
            // item's field is dropped.
            if ((dirtyFlags & 0x181L) != 0) {
                c.k.m subtitle = null;
                if (item != null) {
                    subtitle = item.subtitle;
                }
                updateRegistration(0, subtitle);
                if (subtitle != null) {
                    // The cast throws ClassCastException for a non-String value. A null item or
                    // observable leaves the value null.
                    subtitleValue = (String) subtitle.c;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                c.k.m detailsText = null;
                if (item != null) {
                    detailsText = item.detailsText;
                }
                updateRegistration(1, detailsText);
                if (detailsText != null) {
                    detailsTextValue = (String) detailsText.c;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                c.k.m time = null;
                if (item != null) {
                    time = item.time;
                }
                updateRegistration(2, time);
                if (time != null) {
                    timeValue = (String) time.c;
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                c.k.m cost = null;
                if (item != null) {
                    cost = item.cost;
                }
                updateRegistration(3, cost);
                if (cost != null) {
                    costValue = (String) cost.c;
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                c.k.m quantity = null;
                if (item != null) {
                    quantity = item.quantity;
                }
                updateRegistration(4, quantity);
                if (quantity != null) {
                    quantityValue = (String) quantity.c;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                c.k.m activityName = null;
                if (item != null) {
                    activityName = item.activityName;
                }
                updateRegistration(5, activityName);
                if (activityName != null) {
                    activityNameValue = (String) activityName.c;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                c.k.m title = null;
                if (item != null) {
                    title = item.title;
                }
                updateRegistration(6, title);
                if (title != null) {
                    titleValue = (String) title.c;
                }
            }
        }
        // A view is written only when its bit is set. Values are routed as follows: cost to
        // dateText, subtitle to amountText, activityName to typeText, detailsText to statusText,
        // title to feeText, quantity to balanceText, time to durationText.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, costValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, subtitleValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, activityNameValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, detailsTextValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.feeText, titleValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, quantityValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, timeValue);
        }
    }

}
