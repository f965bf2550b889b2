/*
 * Holds the title, subtitle and toolbar of the toolbar layout and the OnboardingViewModel set on
 * it, for a binding subclass to fill in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewModel;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitle;
    public final Toolbar toolbar;

    public OnboardingViewModel viewModel;

    /**
     * The frame layout argument is accepted but not stored in any field.
     */
    public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, TextView titleText, TextView subtitle, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

}
