/*
 * Declares the binding for the refreshable bundle list screen. It holds the RecyclerView, a
 * loading bar and the SwipeRefreshLayout, plus a bindable BundleListViewModel. The concrete
 * subclass binds the view model's rows and loading flag to these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bundle.viewmodel.BundleListViewModel;

public abstract class ListRefreshBinding extends ViewDataBinding {
    // variables
    @Bindable
    public BundleListViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

/**
 * Of the seven views received, only recyclerView, progressBar and swipeRefresh are kept as fields.
 * _localFieldCount tells the base class how many observables the subclass registers.
 */
public ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.TextView headerText, android.widget.RelativeLayout horizontalProgressbarLayout, androidx.core.widget.ContentLoadingProgressBar progressBar, android.widget.ProgressBar horizontalProgressbar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }
}
