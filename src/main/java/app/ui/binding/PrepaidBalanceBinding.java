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
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 12 to 19 are found by id and slots 0 to 11 are tagged views, 20 slots in all.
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
    public final TextView totalCreditText;
    public final RelativeLayout dueDateRoot;
    public final RelativeLayout bonusRoot;
    public final TextView bonusChevronText;

    // listeners
    public final View.OnClickListener onClickBonus;
    public final View.OnClickListener onClickDueDate;
    public final View.OnClickListener onClickCredit;

    // dirty flag
    public long dirtyFlags = -1L;

    public PrepaidBalanceBinding(c.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    private PrepaidBalanceBinding(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // There are 5 local fields, one per BalanceItem observable: 0 currency, 1 mainBalance, 2
        // totalBalance, 3 bonusBalance, 4 validUntil. Argument routing: slot 3 becomes amountText,
        // 9 currencyText, 8 bonusContainer, 10 bonusText, 6 dueDateText, 5 creditContainer, 7
        // creditText and 2 totalText.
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
        this.amountText.setTag(null);
        this.currencyText.setTag(null);
        this.bonusContainer.setTag(null);
        this.bonusText.setTag(null);
        this.dueDateText.setTag(null);
        this.creditContainer.setTag(null);
        this.creditText.setTag(null);
        this.totalText.setTag(null);
        this.bonusRoot = (RelativeLayout) bindings[0];
        this.bonusRoot.setTag(null);
        this.dueDateRoot = (RelativeLayout) bindings[1];
        this.dueDateRoot.setTag(null);
        this.bonusChevronText = (TextView) bindings[11];
        this.bonusChevronText.setTag(null);
        this.totalCreditText = (TextView) bindings[4];
        this.totalCreditText.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        // The second argument is the callback id passed back to onItemClick: 2 for bonus, 3 for
        // due date, 1 for credit.
        this.onClickBonus = new PositionClickListener(this, 2);
        this.onClickDueDate = new PositionClickListener(this, 3);
        this.onClickCredit = new PositionClickListener(this, 1);
        // Until this call, dirtyFlags holds -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit, and it is the only bit that attaches the click
            // listeners.
            dirtyFlags = 0x40L;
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
            setBalance((BalanceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 of a registered slot sets a bit; any other slot or field id returns
        // false.
        switch (localFieldId) {
            case 0: {
                c.k.m observable = (c.k.m) object;
                return onChangeBalanceCurrency(fieldId);
            }
            case 1: {
                c.k.m observable = (c.k.m) object;
                return onChangeBalanceMainBalance(fieldId);
            }
            case 2: {
                c.k.m observable = (c.k.m) object;
                return onChangeBalanceTotalBalance(fieldId);
            }
            case 3: {
                c.k.m observable = (c.k.m) object;
                return onChangeBalanceBonusBalance(fieldId);
            }
            case 4: {
                c.k.m observable = (c.k.m) object;
                return onChangeBalanceValidUntil(fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x1 re-reads currency and rewrites bonusText, creditText and totalText.
     */
    public final boolean onChangeBalanceCurrency(int fieldId) {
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
     * Bit 0x2 re-reads mainBalance into dueDateText.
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
     * Bit 0x4 re-reads totalBalance into amountText.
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
     * Bit 0x8 re-reads bonusBalance into currencyText.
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
     * Bit 0x10 re-reads validUntil into totalCreditText.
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
        // The flags are snapshotted and cleared under the lock, so a change during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BalanceItem balance6 = balance;
        String currencyValue = null;
        String mainBalanceValue = null;
        String totalBalanceValue = null;
        String bonusBalanceValue = null;
        String validUntilValue = null;
        // 0x40 forces a full rebind, 0x20 marks a new balance, the low bits mark changed fields
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 combines full rebind 0x40, new balance 0x20 and currency 0x1. The registration
            // is updated even for null, so the previous balance's observable is released.
            if ((dirtyFlags & 0x61L) != 0) {
                c.k.m currency = null;
                if (balance6 != null) {
                    currency = balance6.currency;
                }
                updateRegistration(0, currency);
                if (currency != null) {
                    // The cast throws ClassCastException for a non-String value. A null balance or
                    // observable leaves the text null.
                    currencyValue = (String) currency.c;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                c.k.m mainBalance = null;
                if (balance6 != null) {
                    mainBalance = balance6.mainBalance;
                }
                updateRegistration(1, mainBalance);
                if (mainBalance != null) {
                    mainBalanceValue = (String) mainBalance.c;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                c.k.m totalBalance = null;
                if (balance6 != null) {
                    totalBalance = balance6.totalBalance;
                }
                updateRegistration(2, totalBalance);
                if (totalBalance != null) {
                    totalBalanceValue = (String) totalBalance.c;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                c.k.m bonusBalance = null;
                if (balance6 != null) {
                    bonusBalance = balance6.bonusBalance;
                }
                updateRegistration(3, bonusBalance);
                if (bonusBalance != null) {
                    bonusBalanceValue = (String) bonusBalance.c;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                c.k.m validUntil = null;
                if (balance6 != null) {
                    validUntil = balance6.validUntil;
                }
                updateRegistration(4, validUntil);
                if (validUntil != null) {
                    validUntilValue = (String) validUntil.c;
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, totalBalanceValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.currencyText, bonusBalanceValue);
        }
        // Listeners are attached only on a full rebind, not on a new balance, because they read
        // balance at click time. The due-date callback is set on bonusChevronText.
        if ((dirtyFlags & 0x40L) != 0) {
            this.bonusContainer.setOnClickListener(this.onClickBonus);
            this.creditContainer.setOnClickListener(this.onClickCredit);
            this.bonusChevronText.setOnClickListener(this.onClickDueDate);
        }
        // A single currency value feeds three views.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.bonusText, currencyValue);
            TextViewBindingAdapter.setText(this.creditText, currencyValue);
            TextViewBindingAdapter.setText(this.totalText, currencyValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.dueDateText, mainBalanceValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.totalCreditText, validUntilValue);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Callback ids match the PositionClickListener ids set in the constructor.
        switch (callbackId) {
            case 2: {
                // localize variables for thread safety
                BalanceItem balance1 = balance;
                // A click before any balance is set, or after it is set to null, does nothing.
                if (balance1 != null) {
                    balance1.viewHolder.onLoadFailed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BalanceItem balance1 = balance;
                if (balance1 != null) {
                    balance1.viewHolder.onLoadStarted();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                BalanceItem balance2 = balance;
                if (balance2 != null) {
                    balance2.viewHolder.onLoadSucceeded();
                }
                break;
            }
        }
    }

    @Override
    public void setBalance(BalanceItem dataItem) {
        this.balance = dataItem;
        synchronized (this) {
            // Bit 0x20 re-reads all five observables from the new item. It does not set the full
            // bit, so the click listeners are not reattached.
            dirtyFlags |= 0x20L;
        }
        // 1 matches the variable id that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
