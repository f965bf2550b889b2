/*
 * Holds the views of a payment methods layout that code reads directly, along with the
 * PaymentMethodsViewModel variable, for a generated subclass to fill in. The constructor receives
 * every view the subclass resolves but keeps only those exposed as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentMethodsViewModel;

public abstract class PaymentMethodsBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ContentLoadingProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final TextView emptyText;

    // variables
    public PaymentMethodsViewModel viewModel;

    /**
    * Constructor at layout inflation
    * @param root the root view of this layout
    */
    public PaymentMethodsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , android.widget.TextView caption
            , android.widget.ImageView icon
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , TextView subtitleText
            , TextView titleText
            , android.widget.RelativeLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.core.widget.ContentLoadingProgressBar progressBar
            , android.widget.ProgressBar horizontalProgressbar
            , TextView emptyText
    ) {
        // The base class takes the root view and the number of observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        // Each assignment stores a view reference; the views themselves belong to the inflated
        // layout.
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
    }
}
