/*
 * Abstract base holding the tariff screen's six views as public final fields, assigned from the
 * constructor in the order they are passed: two text views, the refresh layout, the shimmer
 * layout, the scroll container and the list. It declares no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class TariffListBindingBase extends ViewDataBinding {
    // views
    public final TextView amountText;
    public final TextView titleText;
    public final SwipeRefreshLayout refreshLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final NestedScrollView scrollContainer;
    public final RecyclerView tariffList;

    public TariffListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView amountText, TextView titleText, SwipeRefreshLayout refreshLayout, ShimmerFrameLayout shimmerLayout
            , NestedScrollView scrollContainer, RecyclerView tariffList
    ) {
        // Each argument is stored under its own name, while the subclass supplies them by slot;
        // for example, slot 4 becomes amountText and slot 3 becomes titleText.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.shimmerLayout = shimmerLayout;
        this.scrollContainer = scrollContainer;
        this.tariffList = tariffList;
    }

}
