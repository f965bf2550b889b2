/*
 * Declares the binding for the top-up period selection screen. It exposes the coordinator layout,
 * the RecyclerView and the loading bar, plus a bindable PeriodSelectionViewModel. The concrete
 * subclass binds the view model's top-up list and loading flag to these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PeriodSelectionViewModel;

public abstract class PeriodSelectionBinding extends ViewDataBinding {
    // variables
    @Bindable
    public PeriodSelectionViewModel mViewModel;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

/**
 * Receives a header TextView as well, but keeps only the three views declared as fields.
 */
public PeriodSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.TextView headerText, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.core.widget.ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}
