/*
 * Holds the views of the main screen layout (its bottom navigation, toolbar and two title texts)
 * together with the DetailsPresenter set as its view model, for the binding subclass to populate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bundles.details.DetailsPresenter;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;
    public final TextView mainToolbarTitle;
    public final TextView titleText;
    public final Toolbar toolbar;

    public DetailsPresenter mViewModel;

    /**
     * Six views arrive but only four are stored; the fragment container and root view arguments
     * are not kept in fields.
     */
    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, FrameLayout fragmentContainer, TextView mainToolbarTitle, TextView titleText, RelativeLayout rootView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.mainToolbarTitle = mainToolbarTitle;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
