/*
 * One home-list row: viewType selects its layout, and the matching item field holds its data.
 */
package app.home;

public class HomeItem {

    static final int TYPE_BALANCE = 1;
    static final int TYPE_BUNDLE = 3;
    static final int TYPE_BALANCE_EMPTY = 4;

    public int viewType;

    public BundleItem bundleItem;
    public BalanceItem balanceItem;
}
