/*
 * Abstract base that EuroSymbolBinding extends; its constructor takes one ImageView and forwards
 * the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SymbolBindingBase extends ViewDataBinding {

    public SymbolBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView symbolImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
