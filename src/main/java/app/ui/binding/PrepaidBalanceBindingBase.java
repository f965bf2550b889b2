package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.home.BalanceItem;

/**
 * Binding for the main balance item of prepaid accounts.
 */
public abstract class PrepaidBalanceBindingBase extends ViewDataBinding {
    // views
    public final TextView amountText;
    public final TextView bonusText;
    public final TextView creditText;
    public final TextView currencyText;
    public final TextView dueDateText;
    public final TextView totalText;
    public final RelativeLayout bonusContainer;
    public final RelativeLayout creditContainer;
    // variables
    public BalanceItem balance;

    /**
     * Fields are assigned from arguments by position. The subclass's slot order therefore decides
     * which view ends up in which field, whatever the field's name.
     */
    public PrepaidBalanceBindingBase(Object _bindingComponent, View v, int _localFieldCount
            , TextView amountTextView, LinearLayout amountAndCurrencyContainer, TextView bonusCreditTextView, TextView currencyTextView
            , ImageView bonusChevronImageView, RelativeLayout bonusContainer, TextView bonusTextView, TextView creditTextView1
            , TextView dueDateTextView, ImageView creditChevronImageView, RelativeLayout creditContainer, TextView creditTextView
            , TextView totalTextView, LinearLayout amountContainer, View view, TextView totalCreditTextView
    ) {
        super(_bindingComponent, v, _localFieldCount);
        this.amountText = amountTextView;
        this.bonusText = bonusTextView;
        this.creditText = creditTextView;
        this.currencyText = currencyTextView;
        this.dueDateText = dueDateTextView;
        this.totalText = totalTextView;
        this.bonusContainer = bonusContainer;
        this.creditContainer = creditContainer;
    }

    /**
     * Inflates item_main_balance_prepaid_view. The cast throws ClassCastException if that layout
     * does not produce a PrepaidBalanceBindingBase.
     */
    public static PrepaidBalanceBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PrepaidBalanceBindingBase) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_main_balance_prepaid_view, root, attachToRoot, c.k.g_2.b);
    }

    /**
     * The subclass stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setBalance(BalanceItem dataItem);

}
