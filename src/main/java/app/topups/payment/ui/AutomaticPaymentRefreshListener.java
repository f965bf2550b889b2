/*
 * Swipe-to-refresh handler that reloads recurring and payment info through the given
 * TopUpsFragment's view model.
 */
package app.topups.payment.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AutomaticPaymentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final TopUpsFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.topUpsViewModel.loadRecurringAndPaymentInfo();
    }

    public AutomaticPaymentRefreshListener(TopUpsFragment fragment) {
        this.fragment = fragment;
    }
}
