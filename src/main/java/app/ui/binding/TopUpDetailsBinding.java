/*
 * Exposes the coordinator, content layout, recycler view and progress bar of a top-up details
 * layout, plus its PaymentMethodDetailsViewModel variable, for a generated subclass to fill in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentMethodDetailsViewModel;

public abstract class TopUpDetailsBinding extends ViewDataBinding {

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    // variables
    public PaymentMethodDetailsViewModel viewModel;

    /**
    * Constructor at layout inflation
    * @param root the root view of this layout
    */
    public TopUpDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , android.widget.RelativeLayout contentLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.core.widget.ContentLoadingProgressBar progressBar
            , android.widget.ProgressBar horizontalProgressbar
    ) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register; TopUpDetailsBindingImpl passes 2.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}
