/*
 * Abstract base for the top-up amounts screen binding. It holds the TopUpAmountsViewModel and
 * references to the root container, loading progress bar and list. The subclass pulls these from
 * its bindings array and passes them in this constructor's parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.code.splitters.alphacomm.ui.main.topups.view_model.TopUpAmountsViewModel;

/**
 * Keeps only the root, the horizontal progress bar and the list. headerText,
 * horizontalProgressbarLayout and horizontalProgressbar are taken for argument order but not stored.
 */
public abstract class TopUpAmountsBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel and read on each executeBindings pass.
     */
    public TopUpAmountsViewModel viewModel;

    public final CoordinatorLayout rootContainer;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    public TopUpAmountsBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout rootContainer, TextView headerText, RelativeLayout horizontalProgressbarLayout, ContentLoadingProgressBar progressBar, ProgressBar horizontalProgressbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
