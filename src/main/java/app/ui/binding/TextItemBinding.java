package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a single text view and no variables.
 */
public abstract class TextItemBinding extends ViewDataBinding {

    // views
    public final TextView textView;

    /**
    * Constructor at layout inflation
    * @param root the root view of this layout
    */
    public TextItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
