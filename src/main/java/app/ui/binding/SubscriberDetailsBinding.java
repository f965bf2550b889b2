/*
 * Holds the views of one subscriber bundle row, together with the BundleItem shown in it. The
 * views are the name, subtitle, quantity, days remaining, progress bar, auto-renewal icon and
 * label, and unlimited text. Subclasses implement setItem to push an item into these views.
 * inflate creates the row from the item_subscriber_details_view layout through the default
 * data-binding component and returns the binding registered for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.home.BundleItem;

public abstract class SubscriberDetailsBinding extends ViewDataBinding {

    public final ImageView autoRenewalIcon;
    public final TextView autoRenewalLabel;
    public final TextView labelText;
    public final ProgressBar progressBar;
    public final TextView quantityText;
    public final TextView daysRemainingText;
    public final LinearLayout spentContainer;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView unlimitedText;

    /**
     * Bundle item for the row; this class never assigns it, so updating it is left to setItem in
     * subclasses.
     */
    public BundleItem item;

    /**
     * balance and balanceAndTypeContainer are dropped. Keep this
     * mapping in step with the order of the parameters.
     */
    public SubscriberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView autoRenewalIcon, TextView autoRenewalLabel, TextView balance, LinearLayout
                    balanceAndTypeContainer, TextView labelText, ProgressBar progressBar, TextView quantityText,
            TextView daysRemainingText, LinearLayout spentContainer, TextView nameText, TextView subtitleText,
            TextView unlimitedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoRenewalIcon = autoRenewalIcon;
        this.autoRenewalLabel = autoRenewalLabel;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.quantityText = quantityText;
        this.daysRemainingText = daysRemainingText;
        this.spentContainer = spentContainer;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.unlimitedText = unlimitedText;
    }

    public abstract void setItem(BundleItem item);

    /**
     * With attachToRoot false, root only supplies layout parameters and the row is not added to
     * it. The cast assumes the binding registered for this layout extends this class.
     */
    public static SubscriberDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (SubscriberDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subscriber_details_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
