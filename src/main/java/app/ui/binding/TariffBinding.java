/*
 * Shows a tariff presenter's current and new tariff details and a loading bar, rewriting each view
 * only when its own observable changes. The thirteen observables each own a registration slot from
 * 0 to 12 and a dirty bit from 0x1 to 0x1000. Setting the presenter adds 0x2000, and invalidateAll
 * sets 0x4000. executeBindings snapshots the bits, re-reads and re-registers each observable whose
 * mask matches, then writes only the matching views. Since 0x2000 and 0x4000 are in every mask, a
 * new presenter or a full invalidation refreshes all views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.medion.alditalknl.R;

import app.settings.presenter.ChangeTariffPresenter;

public class TariffBinding extends TariffBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 16 to 25. Those ten views go only to the base constructor, while slots 0
     * to 15 are tagged views kept by this class and the base.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.currentTariffLabel, 16);
        sViewsWithIds.put(R.id.currentTariffStart, 17);
        sViewsWithIds.put(R.id.currentTariffPerMin, 18);
        sViewsWithIds.put(R.id.currentTariffPerSMS, 19);
        sViewsWithIds.put(R.id.currentTariffPerMB, 20);
        sViewsWithIds.put(R.id.newTariffLabel, 21);
        sViewsWithIds.put(R.id.newTariffStart, 22);
        sViewsWithIds.put(R.id.newTariffPerMin, 23);
        sViewsWithIds.put(R.id.newTariffPerSMS, 24);
        sViewsWithIds.put(R.id.newTariffPerMB, 25);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    /**
     * Tagged slot 1; its tag is cleared, but executeBindings never writes to it.
     */
    public final android.widget.LinearLayout currentTariffBox;

    /**
     * Shows newStartingRate, which uses slot 12 and bit 0x1000.
     */
    public final android.widget.TextView newStartText;

    /**
     * Shows newCostPerMinute, which uses slot 3 and bit 0x8.
     */
    public final android.widget.TextView newPerMinText;

    /**
     * Shows newCostPerSms, which uses slot 5 and bit 0x20.
     */
    public final android.widget.TextView newPerSmsText;

    /**
     * Shows newCostPerMb, which uses slot 2 and bit 0x4.
     */
    public final android.widget.TextView newPerMbText;

    /**
     * Shows newRemark, which uses slot 7 and bit 0x80.
     */
    public final android.widget.TextView newRemarkText;

    /**
     * Shows currentName, which uses slot 0 and bit 0x1.
     */
    public final android.widget.TextView currentNameText;

    /**
     * Shows currentStartingRate, which uses slot 6 and bit 0x40.
     */
    public final android.widget.TextView currentStartText;

    /**
     * Shows currentCostPerMinute, which uses slot 1 and bit 0x2.
     */
    public final android.widget.TextView currentPerMinText;

    /**
     * Shows currentCostPerSms, which uses slot 4 and bit 0x10.
     */
    public final android.widget.TextView currentPerSmsText;

    /**
     * Shows currentCostPerMb, which uses slot 9 and bit 0x200.
     */
    public final android.widget.TextView currentPerMbText;

    /**
     * Shows currentRemark, which uses slot 8 and bit 0x100.
     */
    public final android.widget.TextView currentRemarkText;

    /**
     * Tagged slot 8; like currentTariffBox, executeBindings never writes to it.
     */
    public final android.widget.LinearLayout newTariffBox;

    /**
     * Shows newName, which uses slot 11 and bit 0x800.
     */
    public final android.widget.TextView newNameText;

    /**
     * Bits 0x1 to 0x1000 follow the thirteen observables, 0x2000 tracks the presenter and 0x4000
     * tracks a full invalidation. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public TariffBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-six slots: 0 to 15 come from tags and 16 to 25 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TariffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen is the number of observable slots that updateRegistration uses, 0 through 12.
        super(bindingComponent, root, 13,
                (TextView) bindings[16],
                (TextView) bindings[20],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[17],
                (TextView) bindings[21],
                (TextView) bindings[25],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[22],
                (ContentLoadingProgressBar) bindings[15]);
        // Slots 0 to 15 come from tagged views, and each one's tag is set to null right after it
        // is captured.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currentTariffBox = (LinearLayout) bindings[1];
        this.currentTariffBox.setTag(null);
        this.newStartText = (TextView) bindings[10];
        this.newStartText.setTag(null);
        this.newPerMinText = (TextView) bindings[11];
        this.newPerMinText.setTag(null);
        this.newPerSmsText = (TextView) bindings[12];
        this.newPerSmsText.setTag(null);
        this.newPerMbText = (TextView) bindings[13];
        this.newPerMbText.setTag(null);
        this.newRemarkText = (TextView) bindings[14];
        this.newRemarkText.setTag(null);
        this.currentNameText = (TextView) bindings[2];
        this.currentNameText.setTag(null);
        this.currentStartText = (TextView) bindings[3];
        this.currentStartText.setTag(null);
        this.currentPerMinText = (TextView) bindings[4];
        this.currentPerMinText.setTag(null);
        this.currentPerSmsText = (TextView) bindings[5];
        this.currentPerSmsText.setTag(null);
        this.currentPerMbText = (TextView) bindings[6];
        this.currentPerMbText.setTag(null);
        this.currentRemarkText = (TextView) bindings[7];
        this.currentRemarkText.setTag(null);
        this.newTariffBox = (LinearLayout) bindings[8];
        this.newTariffBox.setTag(null);
        this.newNameText = (TextView) bindings[9];
        this.newNameText.setTag(null);
        // The progress bar is tagged slot 15 and was handed to the base above, so its tag is
        // cleared here rather than next to the other fields.
        this.progressBar.setTag(null);
        // Stores this binding on the root under the data binding tag, so it can be retrieved from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x4000, so the first pass fills every view, or sets every text to null and hides
        // the bar if no presenter has been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and callbacks use, so a bit set
            // on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4000 is part of every mask in executeBindings, so the next pass re-reads all
            // thirteen observables and rewrites every view.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Variable id 1 is the presenter; passing another type for it throws
                // ClassCastException.
                setTariff((ChangeTariffPresenter) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setTariff(ChangeTariffPresenter tariff) {
        this.mTariff = tariff;
        synchronized (this) {
            // Bit 0x2000 makes every observable be fetched again from the new presenter and its
            // listener moved, because the old registrations still watch the previous presenter's
            // fields.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies property id 1, the same id setVariable accepts, before asking for the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration for that observable. Returning
        // true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentName(fieldId);
            case 1 :
                return onChangeCurrentCostPerMinute(fieldId);
            case 2 :
                return onChangeNewCostPerMb(fieldId);
            case 3 :
                return onChangeNewCostPerMinute(fieldId);
            case 4 :
                return onChangeCurrentCostPerSms(fieldId);
            case 5 :
                return onChangeNewCostPerSms(fieldId);
            case 6 :
                return onChangeCurrentStartingRate(fieldId);
            case 7 :
                return onChangeNewRemark(fieldId);
            case 8 :
                return onChangeCurrentRemark(fieldId);
            case 9 :
                return onChangeCurrentCostPerMb(fieldId);
            case 10 :
                return onChangeIsLoading(fieldId);
            case 11 :
                return onChangeNewName(fieldId);
            case 12 :
                return onChangeNewStartingRate(fieldId);
        }
        return false;
    }
    /**
     * Each onChange method reacts only to fieldId 0 and sets the bit owned by its slot. Other ids
     * return false and leave the flags alone.
     */
    public final boolean onChangeCurrentName(int fieldId) {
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
    /**
     * Reached from slot 9; matched later by mask 0x6200.
     */
    public final boolean onChangeCurrentCostPerMb(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 1; matched later by mask 0x6002.
     */
    public final boolean onChangeCurrentCostPerMinute(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 4; matched later by mask 0x6010.
     */
    public final boolean onChangeCurrentCostPerSms(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 8; matched later by mask 0x6100.
     */
    public final boolean onChangeCurrentRemark(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 6; matched later by mask 0x6040.
     */
    public final boolean onChangeCurrentStartingRate(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 10; a change in it re-evaluates only the progress bar visibility.
     */
    public final boolean onChangeIsLoading(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 11; matched later by mask 0x6800.
     */
    public final boolean onChangeNewName(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 2; matched later by mask 0x6004.
     */
    public final boolean onChangeNewCostPerMb(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 3; matched later by mask 0x6008.
     */
    public final boolean onChangeNewCostPerMinute(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 5; matched later by mask 0x6020.
     */
    public final boolean onChangeNewCostPerSms(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 7; matched later by mask 0x6080.
     */
    public final boolean onChangeNewRemark(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached from slot 12; matched later by mask 0x7000, which is 0x1000 plus 0x6000.
     */
    public final boolean onChangeNewStartingRate(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-rebind sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeTariffPresenter tariff = mTariff;
        String currentNameValue = null;
        String currentCostPerMinuteValue = null;
        String newCostPerMbValue = null;
        String newCostPerMinuteValue = null;
        String currentCostPerSmsValue = null;
        String newCostPerSmsValue = null;
        String currentStartingRateValue = null;
        String newRemarkValue = null;
        String currentRemarkValue = null;
        String currentCostPerMbValue = null;
        String newNameValue = null;
        String newStartingRateValue = null;
        // Zero equals View.VISIBLE, but the value is only applied when the 0x6400 block below has
        // overwritten it.
        int progressBarVisibility = 0;

        // Mask 0x7fff covers all fifteen bits, so the reads are skipped when none of them is set.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Mask 0x6001 is the block's own bit 0x1 plus 0x2000 (presenter set) plus 0x4000
            // (invalidateAll), and every block below follows the same pattern. For example, flags
            // of 0x1 alone run only this block and the matching setText for currentNameText.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<String> currentName = null;
                if (tariff != null) {
                    currentName = tariff.currentName;
                }
                // Re-registering moves the listener on slot 0 to this field. With a null
                // presenter, passing null drops the slot's listener, and the text then becomes
                // null.
                updateRegistration(0, currentName);
                if (currentName != null) {
                    currentNameValue = currentName.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> currentCostPerMinute = null;
                if (tariff != null) {
                    currentCostPerMinute = tariff.currentCostPerMinute;
                }
                updateRegistration(1, currentCostPerMinute);
                if (currentCostPerMinute != null) {
                    currentCostPerMinuteValue = currentCostPerMinute.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<String> newCostPerMb = null;
                if (tariff != null) {
                    newCostPerMb = tariff.newCostPerMb;
                }
                updateRegistration(2, newCostPerMb);
                if (newCostPerMb != null) {
                    newCostPerMbValue = newCostPerMb.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> newCostPerMinute = null;
                if (tariff != null) {
                    newCostPerMinute = tariff.newCostPerMinute;
                }
                updateRegistration(3, newCostPerMinute);
                if (newCostPerMinute != null) {
                    newCostPerMinuteValue = newCostPerMinute.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> currentCostPerSms = null;
                if (tariff != null) {
                    currentCostPerSms = tariff.currentCostPerSms;
                }
                updateRegistration(4, currentCostPerSms);
                if (currentCostPerSms != null) {
                    currentCostPerSmsValue = currentCostPerSms.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> newCostPerSms = null;
                if (tariff != null) {
                    newCostPerSms = tariff.newCostPerSms;
                }
                updateRegistration(5, newCostPerSms);
                if (newCostPerSms != null) {
                    newCostPerSmsValue = newCostPerSms.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> currentStartingRate = null;
                if (tariff != null) {
                    currentStartingRate = tariff.currentStartingRate;
                }
                updateRegistration(6, currentStartingRate);
                if (currentStartingRate != null) {
                    currentStartingRateValue = currentStartingRate.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> newRemark = null;
                if (tariff != null) {
                    newRemark = tariff.newRemark;
                }
                updateRegistration(7, newRemark);
                if (newRemark != null) {
                    newRemarkValue = newRemark.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> currentRemark = null;
                if (tariff != null) {
                    currentRemark = tariff.currentRemark;
                }
                updateRegistration(8, currentRemark);
                if (currentRemark != null) {
                    currentRemarkValue = currentRemark.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<String> currentCostPerMb = null;
                if (tariff != null) {
                    currentCostPerMb = tariff.currentCostPerMb;
                }
                updateRegistration(9, currentCostPerMb);
                if (currentCostPerMb != null) {
                    currentCostPerMbValue = currentCostPerMb.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableBoolean isLoadingObservable = null;
                if (tariff != null) {
                    // Unlike the other observables, which are read as fields, isLoading is read
                    // through a getter.
                    isLoadingObservable = tariff.getIsLoading();
                }
                updateRegistration(10, isLoadingObservable);
                boolean isLoading = false;
                if (isLoadingObservable != null) {
                    // read tariff.isLoading.get()
                    isLoading = isLoadingObservable.get();
                }
                dirtyFlags |= isLoading ? 0x10000L : 0x8000L;
                // read tariff.isLoading.get() ? View.VISIBLE : View.GONE
                progressBarVisibility = ((isLoading) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> newName = null;
                if (tariff != null) {
                    newName = tariff.newName;
                }
                updateRegistration(11, newName);
                if (newName != null) {
                    newNameValue = newName.get();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<String> newStartingRate = null;
                if (tariff != null) {
                    newStartingRate = tariff.newStartingRate;
                }
                updateRegistration(12, newStartingRate);
                if (newStartingRate != null) {
                    newStartingRateValue = newStartingRate.get();
                }
            }
        }
        // Views are written only after all reads, and each write uses the same mask as the read
        // that produced its value. A view is therefore never set from a value left null because
        // its block did not run in this pass.
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.newStartText, newStartingRateValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.newPerMinText, newCostPerMinuteValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.newPerSmsText, newCostPerSmsValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.newPerMbText, newCostPerMbValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.newRemarkText, newRemarkValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.currentNameText, currentNameValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.currentStartText, currentStartingRateValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.currentPerMinText, currentCostPerMinuteValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.currentPerSmsText, currentCostPerSmsValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.currentPerMbText, currentCostPerMbValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.currentRemarkText, currentRemarkValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.newNameText, newNameValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // Runs only when 0x6400 matched, so progressBarVisibility here is always the value
            // computed above and never the initial 0.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
