/*
 * Declares the binding for the bundles header row. It holds the one title TextView and a bindable
 * BrandHeader item, and inflates the header layout through the data-binding library. The concrete
 * subclass supplies setItem and the rebind logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.bundle.items.BrandHeader;

public abstract class BundlesHeaderBinding extends ViewDataBinding {
    // variables
    @Bindable
    public BrandHeader mItem;
    @NonNull
    public final android.widget.TextView titleText;

/**
 * _localFieldCount tells the base class how many observables the subclass will register.
 */
public BundlesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    public abstract void setItem(@Nullable BrandHeader item);

    @NonNull
    public static BundlesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params. The cast holds because
        // the data-binding mapper builds the subclass registered for this layout.
        return (BundlesHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bundles_header_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
