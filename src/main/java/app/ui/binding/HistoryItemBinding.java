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

/**
 * Abstract binding for the history item layout. cardView is accepted but not kept as a field.
 */
public abstract class HistoryItemBinding extends ViewDataBinding {

    public final TextView dateText;
    public final TextView amountText;
    public final TextView typeText;
    public final LinearLayout detailsLayout;
    public final TextView statusText;
    public final TextView feeText;
    public final TextView balanceText;
    public final ImageView iconImage;
    public final TextView durationText;
    public HistoryItem historyItem;

    public HistoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView dateText, TextView amountText, TextView typeText, LinearLayout detailsLayout,
            TextView statusText, CardView cardView, TextView feeText, TextView balanceText,
            ImageView iconImage, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.amountText = amountText;
        this.typeText = typeText;
        this.detailsLayout = detailsLayout;
        this.statusText = statusText;
        this.feeText = feeText;
        this.balanceText = balanceText;
        this.iconImage = iconImage;
        this.durationText = durationText;
    }

    /**
     * The cast fails at run time if the binding returned for item_history_view is not a
     * HistoryItemBinding.
     */
    public static HistoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (HistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented per layout variant. Nothing shown here assigns historyItem.
     */
    public abstract void setItemModel(HistoryItem historyItem);
}
