/*
 * Holds the views of one history list row and the HistoryItem shown in it, leaving setItemModel to
 * a concrete subclass. Its static inflate() creates the row from R.layout.item_history_view with
 * the default binding component and returns it as this type. The constructor takes a CardView but
 * keeps no reference to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.history.ui.HistoryItem;

public abstract class HistoryItemBinding extends ViewDataBinding {

    public final TextView costText;
    public final TextView subtitleText;
    public final TextView activityNameText;
    public final LinearLayout detailsLayout;
    public final TextView detailText;
    public final TextView titleText;
    public final TextView quantityText;
    public final ImageView iconImage;
    public final TextView timeText;
    public HistoryItem historyItem;

    public HistoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView costText, TextView subtitleText, TextView activityNameText, LinearLayout detailsLayout,
            TextView detailText, CardView cardView, TextView titleText, TextView quantityText,
            ImageView iconImage, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.costText = costText;
        this.subtitleText = subtitleText;
        this.activityNameText = activityNameText;
        this.detailsLayout = detailsLayout;
        this.detailText = detailText;
        this.titleText = titleText;
        this.quantityText = quantityText;
        this.iconImage = iconImage;
        this.timeText = timeText;
    }

    /**
     * attachToRoot follows the LayoutInflater rule: when true the row is added to root, and when
     * false root only supplies layout parameters. The cast fails if the generated binding for this
     * layout is not a HistoryItemBinding.
     */
    public static HistoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (HistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemModel(HistoryItem historyItem);
}
