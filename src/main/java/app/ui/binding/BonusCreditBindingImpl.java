/*
 * Keeps a bonus-credit row's three text views in step with the observable currency, valid-until
 * and total-balance fields of a BalanceItem, and sends taps on the details text to the item's view
 * holder. setViewModel, invalidateAll and the onChangeViewModel methods only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers observers for the fields whose bits are set and writes just those values.
 * Observer slots 0, 1 and 2 belong to currency, validUntil and totalBalance, and onFieldChange
 * maps each slot back to its dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.medion.alditalknl.R;

import app.home.BalanceItem;
import app.ui.click.PositionClickListener;
import androidx.databinding.ObservableField;

public class BonusCreditBindingImpl extends RowBaseBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 5 to 8 of the bindings array; slots 0 to 4 come from tagged
        // views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.bonusCredit, 6);
        sViewsWithIds.put(R.id.bonusAmountAndCurrencyContainer, 7);
        sViewsWithIds.put(R.id.bonusDueDateContainer, 8);
    }

    public final TextView validUntilText;
    public final TextView detailsText;
    public final View.OnClickListener clickCallback;
    // Bits 1, 2 and 4 mark the observed fields, 8 the view model, 16 a full rebind.
    public long mDirtyFlags;

    public BonusCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BonusCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots used by updateRegistration. The casts must follow the
        // base constructor's parameter order, or views end up bound to the wrong fields.
        super(bindingComponent, root, 3,
                (TextView) bindings[2],
                (LinearLayout) bindings[7],
                (RelativeLayout) bindings[0],
                (TextView) bindings[6],
                (TextView) bindings[1],
                (LinearLayout) bindings[8],
                (View) bindings[5]);
        // The all-ones value does not last: invalidateAll at the end of the constructor replaces
        // it with 16.
        this.mDirtyFlags = -1;
        this.totalBalanceText.setTag(null);
        this.root.setTag(null);
        this.currencyText.setTag(null);
        TextView validUntilText = (TextView) bindings[3];
        this.validUntilText = validUntilText;
        validUntilText.setTag(null);
        TextView detailsText = (TextView) bindings[4];
        this.detailsText = detailsText;
        detailsText.setTag(null);
        setRootTag(root);
        // This binding is passed as the ItemClickCallback with id 1. The listener is attached to
        // detailsText only on a full rebind (bit 16).
        this.clickCallback = new PositionClickListener(this, 1);
        // Bit 16 is in every mask checked by executeBindings, so the first pass sets all three
        // texts and the click listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The field is read once, so the null check and the call use the same object. A tap before
        // a view model is set does nothing.
        BalanceItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.viewHolder.onBonusCreditDetailsClick();
        }
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        CharSequence currencyValue;
        CharSequence validUntilValue;
        synchronized (this) {
            // Taking and clearing the flags in one lock means a change that arrives during binding
            // sets fresh bits for the next pass and is not lost.
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BalanceItem viewModel = this.viewModel;
        CharSequence totalBalanceValue = null;
        // 31 is any of the bits 1, 2, 4, 8 or 16. The masks are 25 = 16|8|1 for currency, 26 =
        // 16|8|2 for validUntil and 28 = 16|8|4 for totalBalance. For example, if only validUntil
        // fired, the flags are 2 and only mask 26 matches.
        if ((31 & currentDirtyFlags) != 0) {
            if ((currentDirtyFlags & 25) != 0) {
                ObservableField currency = viewModel != null ? viewModel.currency : null;
                // Registering slot 0 with the new field, or with null, moves the observer off any
                // field registered before. This keeps old view models from triggering rebinds.
                updateRegistration(0, currency);
                if (currency != null) {
                    currencyValue = (String) currency.get();
                } else {
                    currencyValue = null;
                }
            } else {
                currencyValue = null;
            }
            if ((currentDirtyFlags & 26) != 0) {
                ObservableField validUntil = viewModel != null ? viewModel.validUntil : null;
                updateRegistration(1, validUntil);
                if (validUntil != null) {
                    validUntilValue = (String) validUntil.get();
                } else {
                    validUntilValue = null;
                }
            } else {
                validUntilValue = null;
            }
            if ((currentDirtyFlags & 28) != 0) {
                ObservableField totalBalance = viewModel != null ? viewModel.totalBalance : null;
                updateRegistration(2, totalBalance);
                if (totalBalance != null) {
                    totalBalanceValue = (String) totalBalance.get();
                }
            }
        } else {
            validUntilValue = null;
            currencyValue = null;
        }
        // All values are read before any view is written. Each text view is written only when its
        // own mask matched.
        if ((currentDirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.totalBalanceText, totalBalanceValue);
        }
        if ((currentDirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.currencyText, currencyValue);
        }
        if ((currentDirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.validUntilText, validUntilValue);
        }
        // The listener does not depend on the view model, so it is set only on a full rebind.
        if ((currentDirtyFlags & 16) != 0) {
            this.detailsText.setOnClickListener(this.clickCallback);
        }
    }

    /**
     * Bit 8 is in all three text masks, so a new model refreshes every text. Property id 1 matches
     * the id setVariable accepts.
     */
    public void setViewModel( BalanceItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR, because bit 16 alone covers every mask and
            // replaces any pending bits.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setViewModel((BalanceItem) variable);
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings.
        if (localFieldId == 0) {
            ObservableField field = (ObservableField) observable;
            return onChangeViewModelCurrency(fieldId);
        } else if (localFieldId == 1) {
            ObservableField field = (ObservableField) observable;
            return onChangeViewModelValidUntil(fieldId);
        } else if (localFieldId != 2) {
            return false;
        } else {
            ObservableField field = (ObservableField) observable;
            return onChangeViewModelTotalBalance(fieldId);
        }
    }

    public final boolean onChangeViewModelTotalBalance(int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the framework to schedule a
        // rebind, which then reads bit 4 through mask 28.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelCurrency(int fieldId) {
        // A fieldId other than 0 returns false and leaves the flags untouched. Bit 1 brings only
        // currencyText up to date, through mask 25.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModelValidUntil(int fieldId) {
        // Bit 2 brings only validUntilText up to date, through mask 26.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
