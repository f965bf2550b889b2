package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cache.state.SubtitleState;

import com.medion.alditalknl.R;

/**
 * Option row driven by a SubtitleState, with a title and a value text. The chevron passed to the
 * constructor is not kept as a field.
 */
public abstract class TopUpOptionItemBinding extends ViewDataBinding {

    // views
    public final TextView subtitleText;
    public final TextView titleText;

    // variables
    public SubtitleState model;

    /**
    * Constructor at layout inflation
    * @param root the root view of this layout
    */
    public TopUpOptionItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView chevron
            , TextView subtitleText
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the model and mark both texts for a rebind.
     */
    public abstract void setModel(SubtitleState model);

    /**
     * Inflates the layout with the default binding component.
     * @param layoutInflater LayoutInflater used to inflate the layout.
     * @param parent the Viewgroup to attach if needed.
     * @param attachToParent a boolean that tells to attach the view or not.
     * @return the inflated binding.
     */
    public static TopUpOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates item_top_up_with_option_view. The cast throws ClassCastException if that layout
        // yields a different binding class.
        return (TopUpOptionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_top_up_with_option_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
