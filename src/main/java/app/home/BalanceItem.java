package app.home;

import app.util.AppUtils;
import c.k.m;

import app.cache.state.PageLoadListener;

/**
 * Display values for the balance card. The no-arg constructor leaves every field unset, for the
 * empty-bundles row.
 */
@SuppressWarnings("WeakerAccess")
public class BalanceItem {

    public final m<String> totalBalance = new m<>();
    public final m<String> currency = new m<>();
    public final m<String> validUntil = new m<>();

    public final m<String> mainBalance = new m<>();
    public final m<String> bonusBalance = new m<>();

    public PageLoadListener viewHolder;

    public BalanceItem(String totalAmount, String mainAmount, String bonusAmount,
                       String currency, String validUntil) {

        // An empty amount falls back to "0" before formatting. The three amount strings must not
        // be null.
        if (!totalAmount.isEmpty()) {
            this.totalBalance.a(AppUtils.formatAmount(totalAmount));
        } else {
            this.totalBalance.a(AppUtils.formatAmount("0"));
        }

        this.currency.a(currency);
        this.validUntil.a(validUntil);

        if (!mainAmount.isEmpty()) {
            this.mainBalance.a(AppUtils.formatAmount(mainAmount));
        } else {
            this.mainBalance.a(AppUtils.formatAmount("0"));
        }

        if (!bonusAmount.isEmpty()) {
            this.bonusBalance.a(AppUtils.formatAmount(bonusAmount));
        } else {
            this.bonusBalance.a(AppUtils.formatAmount("0"));
        }
    }

    public BalanceItem() {

    }
}
