/*
 * Abstract base for the bundle card binding. It holds the text views and the BundleItem shared
 * with BundleItemBinding, and its inflate method creates the binding from the item_bundle_view
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bundle.items.BundleItem;

import com.medion.alditalknl.R;

public abstract class BundleItemLayoutBinding extends ViewDataBinding {

    public static BundleItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes that layout is bound to a BundleItemLayoutBinding subclass; the
        // library's default component is used.
        return (BundleItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bundle_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // views
    public final TextView activatedText;
    public final TextView priceText;
    public final TextView currencySymbolText;
    public final TextView detailsText;
    public final TextView nameText;

    /**
     * Set through setModel; BundleItemBinding reads it in executeBindings and in onItemClick.
     */
    public BundleItem viewModel;

    public BundleItemLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView activatedText, TextView priceText,
                                   ImageView chevron, TextView currencySymbolText,
                                   TextView detailsText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        // initialize
        this.activatedText = activatedText;
        this.priceText = priceText;
        this.currencySymbolText = currencySymbolText;
        this.detailsText = detailsText;
        this.nameText = nameText;
    }

    /**
     * BundleItemBinding's version stores the model, sets its 0x10 dirty bit and requests a rebind
     * so the texts follow the new item.
     */
    public abstract void setModel(BundleItem model);
}
