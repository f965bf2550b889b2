/*
 * Declares the binding for the history date header row. It exposes the header TextView and a
 * bindable DateHeader, leaves setItem to the concrete subclass, and inflates the history header
 * layout through the data-binding library.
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

import app.history.ui.DateHeader;

public abstract class HistoryHeaderBinding extends ViewDataBinding {
    // variables
    @Bindable
    public DateHeader viewModel;
    @NonNull
    public final android.widget.TextView headerText;

public HistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }
    /**
     * Abstract here; the subclass for this layout supplies how the DateHeader is stored and bound.
     */
    public abstract void setItem(@Nullable DateHeader item);

    @NonNull
    public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params. The cast holds because
        // the binding mapper builds the subclass registered for this layout.
        return (HistoryHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_header_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
