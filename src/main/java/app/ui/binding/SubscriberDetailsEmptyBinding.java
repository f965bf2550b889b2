/*
 * Holds the views of the empty subscriber-details row, its container and title, plus the
 * BalanceItem behind it. inflate builds the row from the item_subscriber_details_empty_view
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.home.BalanceItem;

public abstract class SubscriberDetailsEmptyBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final TextView title;

    public BalanceItem mItem;

    /**
     * Five views arrive and only container and title are stored; bundles, notUsingBundle and
     * separator are not kept.
     */
    public SubscriberDetailsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bundles, RelativeLayout container, TextView notUsingBundle, View separator, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }

    public abstract void setItem(BalanceItem item);

    /**
     * The cast assumes the binding registered for this layout extends this class.
     */
    public static SubscriberDetailsEmptyBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (SubscriberDetailsEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subscriber_details_empty_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
