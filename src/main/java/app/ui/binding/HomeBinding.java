/*
 * Abstract base for the home screen binding. It holds the HomeViewModel and the banner, list,
 * refresh, shimmer and root views that its subclass pulls out of the mapped bindings array. The
 * subclass passes the views to the constructor in parameter order, and its executeBindings reads
 * viewModel to fill the list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel and read on each executeBindings pass.
     */
    public HomeViewModel viewModel;

    public final TextView bannerButton;
    public final ImageView bannerCloseButton;
    public final TextView bannerText;
    public final CoordinatorLayout rootContainer;
    public final RecyclerView recyclerView;
    public final RelativeLayout mobileBanner;
    public final SwipeRefreshLayout swipeRefresh;
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * bannerImage is accepted to keep the argument order but is not stored. The subclass must pass
     * views in exactly this order.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount, TextView bannerButton, ImageView bannerCloseButton, ImageView bannerImage, TextView bannerText, CoordinatorLayout rootContainer, RecyclerView recyclerView, RelativeLayout mobileBanner, SwipeRefreshLayout swipeRefresh, ShimmerFrameLayout shimmerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bannerButton = bannerButton;
        this.bannerCloseButton = bannerCloseButton;
        this.bannerText = bannerText;
        this.rootContainer = rootContainer;
        this.recyclerView = recyclerView;
        this.mobileBanner = mobileBanner;
        this.swipeRefresh = swipeRefresh;
        this.shimmerContainer = shimmerContainer;
    }
}
