/*
 * Holds a balance card's display strings as observable fields for data binding, with amounts
 * formatted once when the item is built.
 */
package app.home;

import app.util.AppUtils;
import androidx.databinding.ObservableField;

import app.cache.state.PageLoadListener;

@SuppressWarnings("WeakerAccess")
public class BalanceItem {

    public final ObservableField<String> totalBalance = new ObservableField<>();
    public final ObservableField<String> currency = new ObservableField<>();
    public final ObservableField<String> validUntil = new ObservableField<>();

    public final ObservableField<String> mainBalance = new ObservableField<>();
    public final ObservableField<String> bonusBalance = new ObservableField<>();

    /**
     * Each HomeAdapter holder sets this to itself in bind, so it points at the holder that last
     * bound this item.
     */
    public PageLoadListener viewHolder;

    public BalanceItem(String totalAmount, String mainAmount, String bonusAmount,
                       String currency, String validUntil) {

        // An empty amount is formatted as "0". For example, an empty bonusAmount shows the same
        // text as AppUtils.formatAmount("0"). A null amount throws NullPointerException at
        // isEmpty, and the same holds for the two amounts below.
        if (!totalAmount.isEmpty()) {
            this.totalBalance.set(AppUtils.formatAmount(totalAmount));
        } else {
            this.totalBalance.set(AppUtils.formatAmount("0"));
        }

        // Currency and validUntil are stored exactly as given, with no formatting.
        this.currency.set(currency);
        this.validUntil.set(validUntil);

        if (!mainAmount.isEmpty()) {
            this.mainBalance.set(AppUtils.formatAmount(mainAmount));
        } else {
            this.mainBalance.set(AppUtils.formatAmount("0"));
        }

        if (!bonusAmount.isEmpty()) {
            this.bonusBalance.set(AppUtils.formatAmount(bonusAmount));
        } else {
            this.bonusBalance.set(AppUtils.formatAmount("0"));
        }
    }

    /**
     * Leaves every field unset. HomeViewModel uses this for the empty-state row.
     */
    public BalanceItem() {

    }
}
