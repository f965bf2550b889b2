/*
 * Holds the plan screen's swipe-refresh container, two texts and five tappable section layouts,
 * plus the PinCodePresenter they are bound to. The constructor receives many more views, such as
 * chevrons, separators, the logo and titles, but stores only these eight.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.settings.presenter.PinCodePresenter;

public abstract class PlanDetailsBinding extends ViewDataBinding {

    public final TextView tariffNameText;
    public final RelativeLayout firstSectionLayout;
    public final TextView subtitleText;
    public final RelativeLayout secondSectionLayout;
    public final RelativeLayout thirdSectionLayout;
    public final RelativeLayout fourthSectionLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout fifthSectionLayout;
    /**
     * PlanFragmentBinding reads this at bind time for the two texts and again on each click, doing
     * nothing while it is null.
     */
    public PinCodePresenter planDetails;

    /**
     * Parameters are positional. The subclass passes them by binding index, and since many share a
     * type, swapping two still compiles but binds the wrong view.
     */
    public PlanDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tariffNameText, ImageView automaticPaymentChevron, RelativeLayout firstSectionLayout,
            TextView subtitleText, RelativeLayout secondSectionLayout, ImageView changePincodeChevron,
            TextView faq, RelativeLayout thirdSectionLayout, ImageView forgotPincodeChevron,
            TextView prepaidLabel, View lineSeparator, View lineSeparator2, View lineSeparator3,
            View lineseparator4, View lineseparator5, View lineseparator6, ImageView logo,
            TextView phoneNumber, RelativeLayout fourthSectionLayout, TextView pincodeTitle,
            TextView profileTitle, SwipeRefreshLayout swipeRefresh, RelativeLayout fifthSectionLayout,
            TextView serviceContact, TextView serviceTitle, TextView tariff) {
        super(bindingComponent, root, localFieldCount);
        this.tariffNameText = tariffNameText;
        this.firstSectionLayout = firstSectionLayout;
        this.subtitleText = subtitleText;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSectionLayout = thirdSectionLayout;
        this.fourthSectionLayout = fourthSectionLayout;
        this.swipeRefresh = swipeRefresh;
        this.fifthSectionLayout = fifthSectionLayout;
    }
}
