package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.home.BundleItem;

public abstract class SubscriberDetailsBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ProgressBar progressBar;
    public final TextView amountText;
    public final TextView dateText;
    public final LinearLayout container;
    public final TextView statusText;
    public final TextView priceText;
    public final TextView detailText;

    public BundleItem item;

    /**
     * textView39 is stored as dateText, while textView35 and linearLayout2 are dropped. Keep this
     * mapping in step with the order of the parameters.
     */
    public SubscriberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title, TextView textView35, LinearLayout linearLayout2, TextView
                    subtitle, ProgressBar progressBar, TextView amountText, TextView textView39, LinearLayout
            container, TextView statusText, TextView priceText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.progressBar = progressBar;
        this.amountText = amountText;
        this.dateText = textView39;
        this.container = container;
        this.statusText = statusText;
        this.priceText = priceText;
        this.detailText = detailText;
    }

    public abstract void setItem(BundleItem item);

    public static SubscriberDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Inflates the bundle details row; the cast holds only if that layout is bound to this
        // class.
        return (SubscriberDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subscriber_details_view, root, attachToRoot, c.k.g_2.b);
    }
}
