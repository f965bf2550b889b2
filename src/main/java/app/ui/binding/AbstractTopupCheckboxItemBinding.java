/*
 * Base binding for a top-up row with a checkbox inside a container, bound to a LoadState item;
 * inflate creates the concrete binding from the row layout, and setItem is left to the subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cache.state.LoadState;

import com.medion.alditalknl.R;

public abstract class AbstractTopupCheckboxItemBinding extends ViewDataBinding {

	@NonNull
	public final CheckBox checkbox;
	@NonNull
	public final RelativeLayout container;

	@Nullable
	public LoadState item;


	public AbstractTopupCheckboxItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                               int _localFieldCount, CheckBox checkbox, RelativeLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.checkbox = checkbox;
		this.container = container;
	}


	/**
	 * Inflates item_topup_checkbox_view through the data binding library with the default binding
	 * component; the cast relies on that layout being bound to this type.
	 */
	public static AbstractTopupCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return (AbstractTopupCheckboxItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_topup_checkbox_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setItem(@Nullable LoadState item);
}
