/*
 * Abstract binding for one top-up list item. It exposes the title view and an item state that
 * concrete bindings apply through setItem, and inflate builds it from the item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cache.state.SubtitleState;
import com.medion.alditalknl.R;

public abstract class BaseTopUpItemBinding extends ViewDataBinding {

    public SubtitleState mItem;
    public final TextView mTitle;

    public BaseTopUpItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView mSymbol, TextView mTitle ) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = mTitle;
    }

    /**
     * Implemented by the concrete binding, which decides how the given state is shown in the
     * item's views.
     */
    public abstract void setItem(SubtitleState item);

    public static BaseTopUpItemBinding inflate( LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent) {
        // The cast holds only when the item_top_up_view layout generates a subclass of this type;
        // the default component is the one set globally through DataBindingUtil, if any.
        return (BaseTopUpItemBinding) inflateInternal(inflater, R.layout.item_top_up_view, parent
                , attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
