/*
 * Binds the prepaid balance card to a BalanceItem: five String ObservableFields fill the amount,
 * currency and valid-until texts, and three click listeners forward taps to the item's viewHolder.
 * setBalance stores the item and sets bit 0x20, and onFieldChange maps a change on a registered
 * field to one of the bits 0x1 to 0x10. executeBindings consumes the bits, re-registers and reads
 * the affected fields, and writes the matching views. Clicks come back through onItemClick, which
 * reads balance at the moment of the tap.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.medion.alditalknl.R;

import app.ui.click.PositionClickListener;
import app.home.BalanceItem;

/**
 * Binding for the main balance item of prepaid accounts.
 */
public class PrepaidBalanceBinding extends PrepaidBalanceBindingBase implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 12 to 19 are views without bindings, found by id. Slots 0 to 11 are located by
     * mapBindings and untagged in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lineSeparator, 12);
        VIEW_IDS.put(R.id.totalCredit, 13);
        VIEW_IDS.put(R.id.amountAndCurrencyContainer, 14);
        VIEW_IDS.put(R.id.dueDateContainer, 15);
        VIEW_IDS.put(R.id.credit, 16);
        VIEW_IDS.put(R.id.creditChevron, 17);
        VIEW_IDS.put(R.id.bonusCredit, 18);
        VIEW_IDS.put(R.id.bonusCreditChevron, 19);
    }
    // views
    public final TextView validUntilText;
    public final RelativeLayout dueDateRoot;
    public final RelativeLayout itemRoot;
    public final TextView topUpText;

    // listeners
    public final View.OnClickListener onClickBonus;
    /**
     * All three listeners are created once in the constructor and reused, each wrapping this
     * binding and a callback id.
     */
    public final View.OnClickListener onClickTopUp;
    public final View.OnClickListener onClickCredit;

    // dirty flag
    public long dirtyFlags = -1L;

    public PrepaidBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots, indices 0 to 19, covering both the tagged views and the id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    private PrepaidBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 local fields, one per BalanceItem observable: 0 currency, 1 mainBalance, 2
        // totalBalance, 3 bonusBalance, 4 validUntil. Argument routing: slot 3 becomes
        // totalAmountText, 9 bonusAmountText, 8 bonusContainer, 10 bonusCurrencyText, 6
        // creditAmountText, 5 creditContainer, 7 creditCurrencyText and 2 totalCurrencyText.
        super(bindingComponent, root, 5
                , (TextView) bindings[3]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[9]
                , (ImageView) bindings[19]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[6]
                , (ImageView) bindings[17]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[15]
                , (View) bindings[12]
                , (TextView) bindings[13]
        );
        this.totalAmountText.setTag(null);
        this.bonusAmountText.setTag(null);
        this.bonusContainer.setTag(null);
        this.bonusCurrencyText.setTag(null);
        this.creditAmountText.setTag(null);
        this.creditContainer.setTag(null);
        this.creditCurrencyText.setTag(null);
        this.totalCurrencyText.setTag(null);
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.dueDateRoot = (RelativeLayout) bindings[1];
        this.dueDateRoot.setTag(null);
        // topUpText is stored here rather than in the base, and is used only to carry the top-up
        // listener.
        this.topUpText = (TextView) bindings[11];
        this.topUpText.setTag(null);
        this.validUntilText = (TextView) bindings[4];
        this.validUntilText.setTag(null);
        setRootTag(root);
        // The second argument is the callback id passed back to onItemClick: 2 for bonus, 3 for
        // top-up, 1 for credit.
        this.onClickBonus = new PositionClickListener(this, 2);
        this.onClickTopUp = new PositionClickListener(this, 3);
        this.onClickCredit = new PositionClickListener(this, 1);
        // invalidateAll runs last, after the listeners exist, because the 0x40 pass it schedules
        // is the one that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 belongs to every mask in executeBindings, so this one bit re-reads all five
            // fields, rewrites every text and attaches the listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings takes and zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is routed through setBalance so the new-balance bit and notification
        // happen; other ids return false.
        if (1 == variableId) {
            setBalance((BalanceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
                return onChangeBalanceCurrency(fieldId);
            }
            case 1: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
                return onChangeBalanceMainBalance(fieldId);
            }
            case 2: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
                return onChangeBalanceTotalBalance(fieldId);
            }
            case 3: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
                return onChangeBalanceBonusBalance(fieldId);
            }
            case 4: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
                return onChangeBalanceValidUntil(fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x1 re-reads currency and rewrites bonusCurrencyText, creditCurrencyText and
     * totalCurrencyText.
     */
    public final boolean onChangeBalanceCurrency(int fieldId) {
        // Only field id 0, the whole-value change that ObservableField.set reports, marks the bit
        // and returns true to request a rebind. The four methods below follow the same pattern.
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
     * Bit 0x2 re-reads mainBalance into creditAmountText.
     */
    public final boolean onChangeBalanceMainBalance(int fieldId) {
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
     * Bit 0x4 re-reads totalBalance into totalAmountText.
     */
    public final boolean onChangeBalanceTotalBalance(int fieldId) {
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
     * Bit 0x8 re-reads bonusBalance into bonusAmountText.
     */
    public final boolean onChangeBalanceBonusBalance(int fieldId) {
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
     * Bit 0x10 re-reads validUntil into validUntilText.
     */
    public final boolean onChangeBalanceValidUntil(int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a field change that lands
            // while views are being written sets new bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // balance is read once, so all five reads use the same item even if setBalance runs during
        // this pass.
        BalanceItem balanceItem = balance;
        String currencyValue = null;
        String mainBalanceValue = null;
        String totalBalanceValue = null;
        String bonusBalanceValue = null;
        String validUntilValue = null;
        // 0x40 forces a full rebind, 0x20 marks a new balance, the low bits mark changed fields
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each read mask is the field's bit plus 0x20 and 0x40; currency, for example, is 0x1
            // | 0x20 | 0x40 = 0x61. After setBalance the flags are 0x20, so all five fields are
            // re-registered and read but the listeners are left alone.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField currency = null;
                // With a null balance the observable stays null, updateRegistration drops the
                // slot's listener, and the views later receive null text.
                if (balanceItem != null) {
                    currency = balanceItem.currency;
                }
                // This is what makes a later set on the currency field arrive in onFieldChange as
                // local field 0.
                updateRegistration(0, currency);
                if (currency != null) {
                    currencyValue = (String) currency.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField mainBalance = null;
                if (balanceItem != null) {
                    mainBalance = balanceItem.mainBalance;
                }
                updateRegistration(1, mainBalance);
                if (mainBalance != null) {
                    mainBalanceValue = (String) mainBalance.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField totalBalance = null;
                if (balanceItem != null) {
                    totalBalance = balanceItem.totalBalance;
                }
                updateRegistration(2, totalBalance);
                if (totalBalance != null) {
                    totalBalanceValue = (String) totalBalance.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField bonusBalance = null;
                if (balanceItem != null) {
                    bonusBalance = balanceItem.bonusBalance;
                }
                updateRegistration(3, bonusBalance);
                if (bonusBalance != null) {
                    bonusBalanceValue = (String) bonusBalance.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField validUntil = null;
                if (balanceItem != null) {
                    validUntil = balanceItem.validUntil;
                }
                updateRegistration(4, validUntil);
                if (validUntil != null) {
                    validUntilValue = (String) validUntil.get();
                }
            }
        }
        // Write masks equal read masks, so a value still null because its field was skipped is
        // never written.
        if ((dirtyFlags & 0x64L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // so repeated full passes do not reset the text needlessly.
            TextViewBindingAdapter.setText(this.totalAmountText, totalBalanceValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.bonusAmountText, bonusBalanceValue);
        }
        // Listeners are attached only on a full rebind, not on a new balance, because they read
        // balance at click time. The top-up callback is set on topUpText.
        if ((dirtyFlags & 0x40L) != 0) {
            // setOnClickListener replaces any earlier listener, so repeated full passes attach the
            // same three listeners without stacking them.
            this.bonusContainer.setOnClickListener(this.onClickBonus);
            this.creditContainer.setOnClickListener(this.onClickCredit);
            this.topUpText.setOnClickListener(this.onClickTopUp);
        }
        // One currency value feeds all three currency views, so a change to currency alone (flags
        // 0x1) rewrites these three and nothing else.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.bonusCurrencyText, currencyValue);
            TextViewBindingAdapter.setText(this.creditCurrencyText, currencyValue);
            TextViewBindingAdapter.setText(this.totalCurrencyText, currencyValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.creditAmountText, mainBalanceValue);
        }
        // Flags of 0x10 touch only validUntilText, because no other view uses that bit.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.validUntilText, validUntilValue);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The ids match those given to the three PositionClickListeners; any other id does
        // nothing.
        switch (callbackId) {
            case 2: {
                // localize variables for thread safety
                BalanceItem balanceItem = balance;
                // A tap that arrives while no balance is set is ignored.
                if (balanceItem != null) {
                    balanceItem.viewHolder.onBonusCreditDetailsClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BalanceItem balanceItem = balance;
                if (balanceItem != null) {
                    balanceItem.viewHolder.onTopUpsClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                BalanceItem balanceItem = balance;
                if (balanceItem != null) {
                    balanceItem.viewHolder.onCreditDetailsClick();
                }
                break;
            }
        }
    }

    @Override
    public void setBalance(BalanceItem dataItem) {
        // The field is written before the bit, so the scheduled pass reads the new item. The old
        // item's fields stay registered until that pass re-registers each slot.
        this.balance = dataItem;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Reports variable 1 to listeners on this binding, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
