package app.cache.state;

/**
 * Clicks on a home row; onDeactivateRecurringBundleClick takes a boxed Integer, so null can be passed.
 */
public interface PageLoadListener {
    void onTopUpsClick();
    
    void onBonusCreditDetailsClick();
    
    void onCreditDetailsClick();

    void onBundlesClick();
    
    void onDeactivateRecurringBundleClick(Integer recurringBundleId);
}
