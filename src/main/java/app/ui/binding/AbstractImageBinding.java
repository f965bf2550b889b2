/*
 * Base binding for a layout with one image view; its constructor passes only the binding
 * component, root view and observed-field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {


	public AbstractImageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                   int _localFieldCount, ImageView image) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
