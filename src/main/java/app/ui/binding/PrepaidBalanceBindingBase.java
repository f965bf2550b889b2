/*
 * Abstract base for the prepaid balance binding. Its constructor takes sixteen mapped views and
 * stores the eight text views and containers that the subclass binds. The balance variable is a
 * public field assigned by the subclass's setBalance and read by its executeBindings and click
 * handling. inflate builds the binding from the item_main_balance_prepaid_view layout using the
 * default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.home.BalanceItem;

/**
 * Binding for the main balance item of prepaid accounts.
 */
public abstract class PrepaidBalanceBindingBase extends ViewDataBinding {
    // views
    public final TextView totalAmountText;
    public final TextView bonusCurrencyText;
    public final TextView creditCurrencyText;
    public final TextView bonusAmountText;
    public final TextView creditAmountText;
    public final TextView totalCurrencyText;
    public final RelativeLayout bonusContainer;
    public final RelativeLayout creditContainer;
    // variables
    public BalanceItem balance;

    /**
     * Callers pass the views by position, so swapping two arguments of the same type compiles but
     * binds the wrong view.
     */
    public PrepaidBalanceBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView totalAmountText, LinearLayout amountAndCurrencyContainer, TextView bonusCredit, TextView bonusAmountText
            , ImageView bonusCreditChevron, RelativeLayout bonusContainer, TextView bonusCurrencyText, TextView credit
            , TextView creditAmountText, ImageView creditChevron, RelativeLayout creditContainer, TextView creditCurrencyText
            , TextView totalCurrencyText, LinearLayout dueDateContainer, View lineSeparator, TextView totalCredit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalAmountText = totalAmountText;
        this.bonusCurrencyText = bonusCurrencyText;
        this.creditCurrencyText = creditCurrencyText;
        this.bonusAmountText = bonusAmountText;
        this.creditAmountText = creditAmountText;
        this.totalCurrencyText = totalCurrencyText;
        this.bonusContainer = bonusContainer;
        this.creditContainer = creditContainer;
    }

    public static PrepaidBalanceBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal creates the binding class registered for that layout; the cast expects a
        // PrepaidBalanceBindingBase and throws ClassCastException otherwise.
        return (PrepaidBalanceBindingBase) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_main_balance_prepaid_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * PrepaidBalanceBinding implements this by storing the item, marking it dirty and requesting a
     * rebind.
     */
    public abstract void setBalance(BalanceItem dataItem);

}
