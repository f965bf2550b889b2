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

/**
 * Binds a ChangeTariffPresenter's observable fields to TextViews and the progress bar's
 * visibility. Each of the thirteen observed fields has its own local field id and dirty bit.
 */
public class TariffBinding extends TariffBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 15 hold the views kept by this class and the progress bar. The views listed
        // here take slots 16 to 25, which gives mapBindings 26 slots.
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

    public final android.widget.LinearLayout currentTariffBox;

    public final android.widget.TextView tariffNameText;

    public final android.widget.TextView tariffPriceText;

    public final android.widget.TextView tariffDetailText;

    public final android.widget.TextView tariffInfoText;

    public final android.widget.TextView tariffExtraText;

    public final android.widget.TextView currentStartValue;

    public final android.widget.TextView currentPerMinValue;

    public final android.widget.TextView currentPerSmsValue;

    public final android.widget.TextView currentPerMbValue;

    public final android.widget.TextView newStartValue;

    public final android.widget.TextView newPerMinValue;

    public final android.widget.LinearLayout newPerSmsBox;

    public final android.widget.TextView newPerMbValue;

    public long mDirtyFlags = -1L;

    public TariffBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TariffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 13 matches ids 0 to 12, the ids used by onFieldChange and
        // updateRegistration.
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
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currentTariffBox = (LinearLayout) bindings[1];
        this.currentTariffBox.setTag(null);
        this.tariffNameText = (TextView) bindings[10];
        this.tariffNameText.setTag(null);
        this.tariffPriceText = (TextView) bindings[11];
        this.tariffPriceText.setTag(null);
        this.tariffDetailText = (TextView) bindings[12];
        this.tariffDetailText.setTag(null);
        this.tariffInfoText = (TextView) bindings[13];
        this.tariffInfoText.setTag(null);
        this.tariffExtraText = (TextView) bindings[14];
        this.tariffExtraText.setTag(null);
        this.currentStartValue = (TextView) bindings[2];
        this.currentStartValue.setTag(null);
        this.currentPerMinValue = (TextView) bindings[3];
        this.currentPerMinValue.setTag(null);
        this.currentPerSmsValue = (TextView) bindings[4];
        this.currentPerSmsValue.setTag(null);
        this.currentPerMbValue = (TextView) bindings[5];
        this.currentPerMbValue.setTag(null);
        this.newStartValue = (TextView) bindings[6];
        this.newStartValue.setTag(null);
        this.newPerMinValue = (TextView) bindings[7];
        this.newPerMinValue.setTag(null);
        this.newPerSmsBox = (LinearLayout) bindings[8];
        this.newPerSmsBox.setTag(null);
        this.newPerMbValue = (TextView) bindings[9];
        this.newPerMbValue.setTag(null);
        // progressBar is assigned by the base constructor, so its tag can only be cleared after
        // super returns.
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
            // Dirty bit layout: local field id n sets bit 1 << n, from 0x1 for id 0 up to 0x1000
            // for id 12. 0x2000 means the presenter was replaced, and 0x4000 is the full rebind
            // requested here.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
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
            // 0x2000 is part of every field's mask, so a new presenter makes every field be
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Id n marks bit 1 << n. For example, id 10 (isLoading) sets 0x400 and id 12 sets 0x1000.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTariffTitle(fieldId);
            case 1 :
                return onChangeTariffDetail(fieldId);
            case 2 :
                return onChangeTariffStart(fieldId);
            case 3 :
                return onChangeTariffPerMin(fieldId);
            case 4 :
                return onChangeTariffPerSms(fieldId);
            case 5 :
                return onChangeTariffPerMb(fieldId);
            case 6 :
                return onChangeTariffPrice(fieldId);
            case 7 :
                return onChangeTariffFechaRealProx(fieldId);
            case 8 :
                return onChangeNewTariffTitle(fieldId);
            case 9 :
                return onChangeNewTariffFechaRealProx(fieldId);
            case 10 :
                return onChangeIsLoading(fieldId);
            case 11 :
                return onChangeNewTariffPrice(fieldId);
            case 12 :
                return onChangeNewTariffDetail(fieldId);
        }
        return false;
    }
    /**
     * In each onChange handler below, only field id 0 counts as a change. Other ids return false
     * and leave the flags untouched.
     */
    public final boolean onChangeTariffTitle(int fieldId) {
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
    public final boolean onChangeNewTariffFechaRealProx(int fieldId) {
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
    public final boolean onChangeTariffDetail(int fieldId) {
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
    public final boolean onChangeTariffPerSms(int fieldId) {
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
    public final boolean onChangeNewTariffTitle(int fieldId) {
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
    public final boolean onChangeTariffPrice(int fieldId) {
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
    public final boolean onChangeNewTariffPrice(int fieldId) {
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
    public final boolean onChangeTariffStart(int fieldId) {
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
    public final boolean onChangeTariffPerMin(int fieldId) {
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
    public final boolean onChangeTariffPerMb(int fieldId) {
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
    public final boolean onChangeTariffFechaRealProx(int fieldId) {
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
    public final boolean onChangeNewTariffDetail(int fieldId) {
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
        // Flags are read and cleared under the lock, so a change made during this pass schedules
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeTariffPresenter tariff = mTariff;
        String tariffTitleValue = null;
        String tariffDetailValue = null;
        String tariffStartValue = null;
        String tariffPerMinValue = null;
        String tariffPerSmsValue = null;
        String tariffPerMbValue = null;
        String tariffPriceValue = null;
        String tariffFechaRealProxValue = null;
        String newTariffTitleValue = null;
        String newTariffFechaRealProxValue = null;
        String newTariffPriceValue = null;
        String newTariffDetailValue = null;
        int progressBarVisibility = 0;

        // 0x7fff covers all fifteen defined bits. When none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each block tests its own bit plus 0x6000. For example, 0x6001 runs on a title
            // change, a new presenter or a full rebind.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<String> tariffTitle = null;
                if (tariff != null) {
                    tariffTitle = tariff.currentName;
                }
                // Registering even a null field detaches the listener from the previous
                // presenter's field.
                updateRegistration(0, tariffTitle);
                if (tariffTitle != null) {
                    tariffTitleValue = tariffTitle.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> tariffDetail = null;
                if (tariff != null) {
                    tariffDetail = tariff.currentCostPerMinute;
                }
                updateRegistration(1, tariffDetail);
                if (tariffDetail != null) {
                    tariffDetailValue = tariffDetail.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<String> tariffStart = null;
                if (tariff != null) {
                    tariffStart = tariff.newCostPerMb;
                }
                updateRegistration(2, tariffStart);
                if (tariffStart != null) {
                    tariffStartValue = tariffStart.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> tariffPerMin = null;
                if (tariff != null) {
                    tariffPerMin = tariff.newCostPerMinute;
                }
                updateRegistration(3, tariffPerMin);
                if (tariffPerMin != null) {
                    tariffPerMinValue = tariffPerMin.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> tariffPerSms = null;
                if (tariff != null) {
                    tariffPerSms = tariff.currentCostPerSms;
                }
                updateRegistration(4, tariffPerSms);
                if (tariffPerSms != null) {
                    tariffPerSmsValue = tariffPerSms.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> tariffPerMb = null;
                if (tariff != null) {
                    tariffPerMb = tariff.newCostPerSms;
                }
                updateRegistration(5, tariffPerMb);
                if (tariffPerMb != null) {
                    tariffPerMbValue = tariffPerMb.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> tariffPrice = null;
                if (tariff != null) {
                    tariffPrice = tariff.currentStartingRate;
                }
                updateRegistration(6, tariffPrice);
                if (tariffPrice != null) {
                    tariffPriceValue = tariffPrice.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> tariffFechaRealProx = null;
                if (tariff != null) {
                    tariffFechaRealProx = tariff.newRemark;
                }
                updateRegistration(7, tariffFechaRealProx);
                if (tariffFechaRealProx != null) {
                    tariffFechaRealProxValue = tariffFechaRealProx.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> newTariffTitle = null;
                if (tariff != null) {
                    newTariffTitle = tariff.currentRemark;
                }
                updateRegistration(8, newTariffTitle);
                if (newTariffTitle != null) {
                    newTariffTitleValue = newTariffTitle.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<String> newTariffFechaRealProx = null;
                if (tariff != null) {
                    newTariffFechaRealProx = tariff.currentCostPerMb;
                }
                updateRegistration(9, newTariffFechaRealProx);
                if (newTariffFechaRealProx != null) {
                    newTariffFechaRealProxValue = newTariffFechaRealProx.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                // Unlike the other fields, this one is reached through a getter, not a public
                // field.
                ObservableBoolean isLoading = null;
                if (tariff != null) {
                    isLoading = tariff.getIsLoading();
                }
                updateRegistration(10, isLoading);
                boolean isLoadingTariffIsLoadingGet = false;
                if (isLoading != null) {
                    // read tariff.isLoading.get()
                    isLoadingTariffIsLoadingGet = isLoading.get();
                }
                dirtyFlags |= isLoadingTariffIsLoadingGet ? 0x10000L : 0x8000L;
                // read tariff.isLoading.get() ? View.VISIBLE : View.GONE
                progressBarVisibility = ((isLoadingTariffIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> newTariffPrice = null;
                if (tariff != null) {
                    newTariffPrice = tariff.newName;
                }
                updateRegistration(11, newTariffPrice);
                if (newTariffPrice != null) {
                    newTariffPriceValue = newTariffPrice.get();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<String> newTariffDetail = null;
                if (tariff != null) {
                    newTariffDetail = tariff.newStartingRate;
                }
                updateRegistration(12, newTariffDetail);
                if (newTariffDetail != null) {
                    newTariffDetailValue = newTariffDetail.get();
                }
            }
        }
        // Each view is written under the same mask as the field it shows. If the masks differed, a
        // view could be written with a local that was never read in this pass and is still null.
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.tariffNameText, newTariffDetailValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.tariffPriceText, tariffPerMinValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.tariffDetailText, tariffPerMbValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.tariffInfoText, tariffStartValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.tariffExtraText, tariffFechaRealProxValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.currentStartValue, tariffTitleValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.currentPerMinValue, tariffPriceValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.currentPerSmsValue, tariffDetailValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.currentPerMbValue, tariffPerSmsValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.newStartValue, newTariffFechaRealProxValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.newPerMinValue, newTariffTitleValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.newPerMbValue, newTariffPriceValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // The visibility is only applied when the loading field or the presenter changed, or
            // on a full rebind.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
