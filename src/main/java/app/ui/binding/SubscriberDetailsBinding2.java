package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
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
public class SubscriberDetailsBinding2 extends SubscriberDetailsBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    public final RelativeLayout mRoot;
    public final TextView mCountText;
    public final TextView mBalanceText;
    // listeners
    public final View.OnClickListener mCallback;

    public SubscriberDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root, seven bound views (1-7) and seven ids from sViewsWithIds (8-14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SubscriberDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBalanceText = (TextView) bindings[3];
        this.mBalanceText.setTag(null);
        this.mCountText = (TextView) bindings[4];
        this.mCountText.setTag(null);
        this.subtitle.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every per-field mask (0x181 to 0x1c0), so the first pass reads all seven
            // fields and attaches the click listener.
            mDirtyFlags = 256L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((BundleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(BundleItem item) {
        this.item = item;
        synchronized (this) {
            // 0x80 is also in every per-field mask, so replacing the item rereads all seven
            // fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelCount(fieldId);
            case 1:
                return onChangeModelLabel(fieldId);
            case 2:
                return onChangeModelTotal(fieldId);
            case 3:
                return onChangeModelRenewal(fieldId);
            case 4:
                return onChangeModelExpiry(fieldId);
            case 5:
                return onChangeModelStatus(fieldId);
            case 6:
                return onChangeModelTitle(fieldId);
        }
        return false;
    }

    /**
     * Each onChangeModel method sets the bit of its own slot, and only for fieldId 0.
     */
    public final boolean onChangeModelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelTotal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelRenewal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelExpiry(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelTitle(int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BundleItem item = this.item;
        String modelTitleGet = null;
        String modelCountText;
        String modelLabelGet;
        String modelTotalText;
        String modelRenewalGet;
        String m_daysRemaining;
        String modelStatusGet;
        // Field and view names do not line up. max goes to mCountText, progress to mBalanceText,
        // label to subtitle, quantity to amountText, name to statusText and subtitle to priceText.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // read item.max
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField<Integer> modelCount = null;
                if (item != null)
                    modelCount = item.max;
                updateRegistration(0, modelCount);
                Integer modelCountGet = null;
                if (modelCount != null)
                    modelCountGet = modelCount.get();
                // A missing item, field or value shows "0", never empty text. For example, max
                // holding null gives "0" and max holding 12 gives "12".
                modelCountText = String.valueOf(modelCountGet == null ? 0 : modelCountGet.intValue());
            } else {
                modelCountText = null;
            }
            // read item.subtitle
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<String> modelLabel = null;
                if (item != null)
                    modelLabel = item.subtitle;
                updateRegistration(1, modelLabel);
                if (modelLabel != null) {
                    modelLabelGet = modelLabel.get();
                } else {
                    modelLabelGet = null;
                }
            } else {
                modelLabelGet = null;
            }
            // read item.progress
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField<Integer> modelTotal = null;
                if (item != null)
                    modelTotal = item.progress;
                updateRegistration(2, modelTotal);
                Integer modelTotalGet = null;
                if (modelTotal != null)
                    modelTotalGet = modelTotal.get();
                // Same rule as max: a null progress value is shown as "0".
                modelTotalText = String.valueOf(modelTotalGet == null ? 0 : modelTotalGet.intValue());
            } else {
                modelTotalText = null;
            }
            // read item.quantity
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField<String> modelRenewal = null;
                if (item != null)
                    modelRenewal = item.quantity;
                updateRegistration(3, modelRenewal);
                if (modelRenewal != null) {
                    modelRenewalGet = modelRenewal.get();
                } else {
                    modelRenewalGet = null;
                }
            } else {
                modelRenewalGet = null;
            }
            // singular or plural "days remaining" text from item.hasMultipleUnits
            long unitsFlags = dirtyFlags & 0x190L;
            if (unitsFlags != 0L) {
                ObservableField<Boolean> modelHasMultipleUnits = null;
                if (item != null)
                    modelHasMultipleUnits = item.hasMultipleUnits;
                updateRegistration(4, modelHasMultipleUnits);
                Boolean modelHasMultipleUnitsGet = null;
                if (modelHasMultipleUnits != null)
                    modelHasMultipleUnitsGet = modelHasMultipleUnits.get();
                boolean hasMultipleUnits = false;
                if (modelHasMultipleUnitsGet != null)
                    hasMultipleUnits = modelHasMultipleUnitsGet;
                if (unitsFlags != 0L)
                    if (hasMultipleUnits)
                        dirtyFlags |= 0x400L;
                    else
                        dirtyFlags |= 0x200L;
                // Only the label is chosen here, with no number inserted. true gives the plural
                // string; false or null gives the singular.
                m_daysRemaining = dateText.getResources()
                        .getString(hasMultipleUnits ? R.string.subscriber_details_days_remaining
                        : R.string.subscriber_details_day_remaining);
            } else {
                m_daysRemaining = null;
            }
            // read item.label
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField<String> modelStatus = null;
                if (item != null)
                    modelStatus = item.label;
                updateRegistration(5, modelStatus);
                if (modelStatus != null) {
                    modelStatusGet = modelStatus.get();
                } else {
                    modelStatusGet = null;
                }
            } else {
                modelStatusGet = null;
            }
            // read item.name
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableField<String> modelTitle = null;
                if (item != null)
                    modelTitle = item.name;
                updateRegistration(6, modelTitle);
                if (modelTitle != null)
                    modelTitleGet = modelTitle.get();
            }
        } else {
            modelTitleGet = null;
            modelCountText = null;
            modelLabelGet = null;
            modelRenewalGet = null;
            m_daysRemaining = null;
            modelStatusGet = null;
            modelTotalText = null;
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            mRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // Each view is set only when its field's bit, the item bit or the first-pass bit is
            // dirty.
            TextViewBindingAdapter.setText(mBalanceText, modelTotalText);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(mCountText, modelCountText);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(subtitle, modelStatusGet);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(amountText, modelRenewalGet);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(dateText, m_daysRemaining);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(statusText, modelTitleGet);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(priceText, modelLabelGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The click is dropped when no item is set or when recurringBundleId holds null.
        BundleItem item = this.item;
        if (item != null) {
            Integer recurringBundleIdGet = item.recurringBundleId.get();
            if (recurringBundleIdGet != null)
                item.viewHolder.onProgress(recurringBundleIdGet);
        }
    }


}
