package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.BalanceItem;

/**
 * Base for a balance row. It keeps currencyText, root and totalBalanceText and drops the other views passed to
 * the constructor.
 */
public abstract class RowBaseBinding extends ViewDataBinding {
  public final TextView currencyText;

  public final RelativeLayout root;

  public final TextView totalBalanceText;

  public BalanceItem viewModel;

  public RowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currencyText, LinearLayout bonusAmountAndCurrencyContainer, RelativeLayout root, TextView bonusCredit,
      TextView totalBalanceText, LinearLayout bonusDueDateContainer, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyText = currencyText;
    this.root = root;
    this.totalBalanceText = totalBalanceText;
  }

}
