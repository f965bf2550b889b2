/*
 * Binds a BundleItem's seven observable fields into the text views of a bundle row and attaches
 * one click listener to the root. Dirty bits in the shared mDirtyFlags, guarded by
 * synchronized(this), record what changed. setItem and the onChangeItem handlers set bits and ask
 * for a rebind, and executeBindings later reads them. That pass takes and clears the bits, rereads
 * only the fields whose masks match, moves each field's change listener to the current item, and
 * sets only the matching views. Field changes come back through onFieldChange, which maps the
 * registration slot to its bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.BundleItem;
import app.ui.click.PositionClickListener;
import com.medion.alditalknl.R;

/**
 * Binds a BundleItem to a bundle row. A click on the root forwards the item's recurringBundleId to
 * item.viewHolder.
 */
public class SubscriberDetailsBindingImpl extends SubscriberDetailsBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views listed here have ids but no binding expression, so this class only passes them to
     * the superclass constructor through slots 8 to 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.unlimited, 8);
        sViewsWithIds.put(R.id.spentContainer, 9);
        sViewsWithIds.put(R.id.balanceAndTypeContainer, 10);
        sViewsWithIds.put(R.id.balance, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.autoRecurringLabel, 13);
        sViewsWithIds.put(R.id.autoRecurringIcon, 14);
    }
    /**
     * Bits 0x1 to 0x40 follow registration slots 0-6: max, subtitle, progress, quantity,
     * hasMultipleUnits, label and name. 0x80 is the item and 0x100 is the first pass. During a
     * pass, 0x200 or 0x400 records the singular or plural branch.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    /**
     * maxText and progressText sit in slots 4 and 3 and are held by this class itself, while the
     * other bound text views are fields of the superclass.
     */
    public final TextView maxText;
    public final TextView progressText;
    // listeners
    public final View.OnClickListener clickListener;

    public SubscriberDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root, seven bound views (1-7) and seven ids from sViewsWithIds (8-14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass takes the views in its own parameter order, so the slot indices below are not
     * sequential. Changing a slot number without changing sViewsWithIds or the layout would cast
     * the wrong view.
     */
    private SubscriberDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed fields, one per registration slot 0-6.
        super(bindingComponent, root, 7
                , (ImageView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[1]
                , (ProgressBar) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        // Slots 0, 3 and 4 are kept here; slots 1, 2, 5, 6 and 7 were already stored by the
        // superclass call.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressText = (TextView) bindings[3];
        this.progressText.setTag(null);
        this.maxText = (TextView) bindings[4];
        this.maxText.setTag(null);
        // These superclass views have their mapping tags cleared just like the local ones, so each
        // bound view ends with a null tag.
        this.labelText.setTag(null);
        this.quantityText.setTag(null);
        this.daysRemainingText.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // invalidateAll runs last, after clickListener is assigned, so the first pass attaches a
        // listener that is not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts as -1, with every bit set; this assignment narrows it to the
        // first-pass bit alone.
        synchronized (this) {
            // 0x100 is in every per-field mask (0x181 to 0x1c0), so the first pass reads all seven
            // fields and attaches the click listener.
            mDirtyFlags = 256L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The branch bits 0x200 and 0x400 are only set on the local copy in executeBindings, so
        // they never keep this returning true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the item. A non-null value of another type throws ClassCastException in
        // the cast, and other ids return false so the caller knows the variable was not handled.
        if (1 == variableId) {
            setItem((BundleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(BundleItem item) {
        // The item is stored before the bit is set, so a pass that sees 0x80 also sees the new
        // item.
        this.item = item;
        synchronized (this) {
            // 0x80 is also in every per-field mask, so replacing the item rereads all seven
            // fields.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear property id 1 change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeItemMax(fieldId);
            case 1:
                return onChangeItemSubtitle(fieldId);
            case 2:
                return onChangeItemProgress(fieldId);
            case 3:
                return onChangeItemQuantity(fieldId);
            case 4:
                return onChangeItemHasMultipleUnits(fieldId);
            case 5:
                return onChangeItemLabel(fieldId);
            case 6:
                return onChangeItemName(fieldId);
        }
        return false;
    }

    /**
     * Each onChangeModel method sets the bit of its own slot, and only for fieldId 0.
     */
    public final boolean onChangeItemMax(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemQuantity(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemHasMultipleUnits(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a change that arrives mid-pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The item is read once, so every field in this pass comes from the same item even if
        // setItem runs meanwhile.
        BundleItem item = this.item;
        // Only the name branch has no else, so this variable alone needs a starting value.
        String itemNameValue = null;
        String itemMaxText;
        String itemSubtitleValue;
        String itemProgressText;
        String itemQuantityValue;
        String daysRemainingLabel;
        String itemLabelValue;
        // Each view is named after the item field it shows.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // read item.max
            if ((dirtyFlags & 0x181L) != 0L) {
                // For example, after only a subtitle change the flags are 0x2. Only mask 0x182
                // matches, and every other local stays null, but its view is skipped below because
                // its mask fails too.
                ObservableField<Integer> itemMax = null;
                if (item != null)
                    itemMax = item.max;
                // updateRegistration moves slot 0's listener from whatever it watched before to
                // this field. With a null item it watches nothing, so an old item's max no longer
                // marks this row dirty.
                updateRegistration(0, itemMax);
                Integer itemMaxValue = null;
                if (itemMax != null)
                    itemMaxValue = itemMax.get();
                // A missing item, field or value shows "0", never empty text. For example, max
                // holding null gives "0" and max holding 12 gives "12".
                itemMaxText = String.valueOf(itemMaxValue == null ? 0 : itemMaxValue.intValue());
            } else {
                // This null is never shown, because maxText is set only under the same 0x181 mask.
                itemMaxText = null;
            }
            // read item.subtitle
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<String> itemSubtitle = null;
                if (item != null)
                    itemSubtitle = item.subtitle;
                // Slot 1 now follows the current item's subtitle; a null field or a null value
                // both reach the view as null text.
                updateRegistration(1, itemSubtitle);
                if (itemSubtitle != null) {
                    itemSubtitleValue = itemSubtitle.get();
                } else {
                    itemSubtitleValue = null;
                }
            } else {
                itemSubtitleValue = null;
            }
            // read item.progress
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField<Integer> itemProgress = null;
                if (item != null)
                    itemProgress = item.progress;
                updateRegistration(2, itemProgress);
                Integer itemProgressValue = null;
                if (itemProgress != null)
                    itemProgressValue = itemProgress.get();
                // Same rule as max: a null progress value is shown as "0".
                itemProgressText = String.valueOf(itemProgressValue == null ? 0 : itemProgressValue.intValue());
            } else {
                itemProgressText = null;
            }
            // read item.quantity
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField<String> itemQuantity = null;
                if (item != null)
                    itemQuantity = item.quantity;
                updateRegistration(3, itemQuantity);
                if (itemQuantity != null) {
                    itemQuantityValue = itemQuantity.get();
                } else {
                    itemQuantityValue = null;
                }
            } else {
                itemQuantityValue = null;
            }
            // singular or plural "days remaining" text from item.hasMultipleUnits
            long unitsFlags = dirtyFlags & 0x190L;
            if (unitsFlags != 0L) {
                ObservableField<Boolean> itemHasMultipleUnits = null;
                if (item != null)
                    itemHasMultipleUnits = item.hasMultipleUnits;
                // Slot 4 follows the current item's hasMultipleUnits, so flipping it marks 0x10
                // and recomputes only the days label.
                updateRegistration(4, itemHasMultipleUnits);
                Boolean itemHasMultipleUnitsValue = null;
                if (itemHasMultipleUnits != null)
                    itemHasMultipleUnitsValue = itemHasMultipleUnits.get();
                // A missing item, field or value falls back to false and so to the singular label.
                boolean hasMultipleUnits = false;
                if (itemHasMultipleUnitsValue != null)
                    hasMultipleUnits = itemHasMultipleUnitsValue;
                // For example, hasMultipleUnits holding true adds 0x400 to the local flags and
                // picks the plural string. These bits stay in the local copy and do not reach
                // mDirtyFlags.
                if (unitsFlags != 0L)
                    if (hasMultipleUnits)
                        dirtyFlags |= 0x400L;
                    else
                        dirtyFlags |= 0x200L;
                // Only the label is chosen here, with no number inserted. true gives the plural
                // string; false or null gives the singular.
                daysRemainingLabel = daysRemainingText.getResources()
                        .getString(hasMultipleUnits ? R.string.subscriber_details_days_remaining
                        : R.string.subscriber_details_day_remaining);
            } else {
                daysRemainingLabel = null;
            }
            // read item.label
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField<String> itemLabel = null;
                if (item != null)
                    itemLabel = item.label;
                updateRegistration(5, itemLabel);
                if (itemLabel != null) {
                    itemLabelValue = itemLabel.get();
                } else {
                    itemLabelValue = null;
                }
            } else {
                itemLabelValue = null;
            }
            // read item.name
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableField<String> itemName = null;
                if (item != null)
                    itemName = item.name;
                // Slot 6 follows the name. itemNameValue keeps its null start when the field or
                // its value is missing.
                updateRegistration(6, itemName);
                if (itemName != null)
                    itemNameValue = itemName.get();
            }
        } else {
            // This branch runs when none of 0x1ff is set, for example a pass with flags 0. Every
            // view mask below lies inside 0x1ff, so the pass then sets nothing.
            itemNameValue = null;
            itemMaxText = null;
            itemSubtitleValue = null;
            itemQuantityValue = null;
            daysRemainingLabel = null;
            itemLabelValue = null;
            itemProgressText = null;
        }
        // Only the first pass attaches the listener. setItem's 0x80 does not re-attach it, because
        // onItemClick reads the current item at click time.
        if ((dirtyFlags & 0x100L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // Each view is set only when its field's bit, the item bit or the first-pass bit is
            // dirty.
            TextViewBindingAdapter.setText(progressText, itemProgressText);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(maxText, itemMaxText);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(labelText, itemLabelValue);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(quantityText, itemQuantityValue);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // The days label is set under 0x190, the same mask that chose it, so a label change
            // never overwrites the other texts.
            TextViewBindingAdapter.setText(daysRemainingText, daysRemainingLabel);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(nameText, itemNameValue);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, itemSubtitleValue);
        }
    }

    /**
     * sourceId is not read here; this binding creates one PositionClickListener, with id 1.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // The click is dropped when no item is set or when recurringBundleId holds null.
        BundleItem item = this.item;
        if (item != null) {
            // recurringBundleId is read when the click happens and is never registered, so its
            // changes do not rebind the row but are still seen by the next click.
            Integer recurringBundleIdGet = item.recurringBundleId.get();
            if (recurringBundleIdGet != null)
                item.viewHolder.onDeactivateRecurringBundleClick(recurringBundleIdGet);
        }
    }


}
