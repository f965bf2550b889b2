package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cache.state.PageState;

import com.medion.alditalknl.R;

/**
 * Row whose title and subtitle are driven by a PageState. The chevron passed to the constructor is
 * not kept as a field.
 */
public abstract class AutomaticPaymentItemBinding extends ViewDataBinding {

    // views
    public final TextView subtitleText;
    public final TextView titleText;

    // variables
    public PageState model;

    /**
    * Constructor at layout inflation
    * @param root the root view of this layout
    */
    public AutomaticPaymentItemBinding(Object bindingComponent, View root, int localFieldCount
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
    public abstract void setModel(PageState model);

    /**
     * Inflates the layout with the default binding component.
     * @param layoutInflater LayoutInflater used to inflate the layout.
     * @param parent the Viewgroup to attach if needed.
     * @param attachToParent a boolean that tells to attach the view or not.
     * @return the inflated binding.
     */
    public static AutomaticPaymentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates item_automatic_payment_view. The cast throws ClassCastException if that layout
        // yields a different binding class.
        return (AutomaticPaymentItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_automatic_payment_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
