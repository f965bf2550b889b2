/*
 * Holds the views of the top-ups screen that its binding subclass updates: the loading progress
 * bar, the swipe-refresh container and the list. It also holds the TopUpsViewModel they are bound
 * to.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.code.splitters.alphacomm.ui.main.topups.view_model.TopUpsViewModel;

public abstract class TopUpsBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public TopUpsViewModel mViewModel;

    /**
     * Seven views arrive and three are kept; the coordinator layout, header text and both
     * horizontal progress views are not stored.
     */
    public TopUpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinatorLayout, TextView headerText, RelativeLayout horizontalProgressbarLayout, ContentLoadingProgressBar progressBar, ProgressBar horizontalProgressbar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }
}
