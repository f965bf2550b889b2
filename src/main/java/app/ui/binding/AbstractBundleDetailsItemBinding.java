/*
 * Base binding for one row of bundle details, holding a title text view, a value text view and the
 * TextPair shown in them; inflate builds the concrete binding from the row layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bundle.items.TextPair;

import com.medion.alditalknl.R;

public abstract class AbstractBundleDetailsItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView valueText;

	@Nullable
	public TextPair item;


	public AbstractBundleDetailsItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                               int _localFieldCount, TextView titleText, TextView valueText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.valueText = valueText;
	}

	/**
	 * Implementations store the pair and schedule a rebind of both text views; a null pair blanks
	 * both texts.
	 */
	public abstract void setItem(@Nullable TextPair item);


	/**
	 * Inflates item_bundle_details_view through the data binding library with the default binding
	 * component; the cast holds only if that layout is bound to this type, and attachToRoot works
	 * as in LayoutInflater.
	 */
	public static AbstractBundleDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return (AbstractBundleDetailsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bundle_details_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
