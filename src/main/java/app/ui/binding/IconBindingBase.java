/*
 * Abstract base for a binding built with one ImageView; it forwards the binding component, root
 * view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {

    public IconBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
