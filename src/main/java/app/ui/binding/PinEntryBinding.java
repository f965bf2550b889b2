/*
 * Declares the binding for the PIN entry screen. It keeps the description, header layout, circular
 * PIN field, progress bar and title as fields, and carries a bindable PinCodePresenter. The
 * concrete subclass binds the presenter to the progress bar's visibility.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.presenter.PinCodePresenter;

public abstract class PinEntryBinding extends ViewDataBinding {
    // variables
    @Bindable
    public PinCodePresenter mViewModel;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final com.poovam.pinedittextfield.CirclePinField pinView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleText;

/**
 * The view passed as title is stored as titleText. The header checkmark and header text are
 * received but not kept as fields.
 */
public PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.ImageView headerCheckmark, android.widget.TextView headerText, android.widget.RelativeLayout headerLayout, com.poovam.pinedittextfield.CirclePinField pinView, androidx.core.widget.ContentLoadingProgressBar progressBar, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.headerLayout = headerLayout;
        this.pinView = pinView;
        this.progressBar = progressBar;
        this.titleText = title;
    }
}
