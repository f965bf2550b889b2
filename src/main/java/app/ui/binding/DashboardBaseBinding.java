/*
 * Holds the dashboard views that callers reach through fields, plus the history view model slot.
 * Subclasses map the views and react to data changes. The constructor takes fourteen views but
 * stores only nine of them: bundles, callingCredit, filter, filterText and topUps are accepted and
 * then dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.history.ui.HistoryViewModel;

public abstract class DashboardBaseBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass setter assigns it, so readers such as the rebind in
   * DashboardBinding check for null before using it.
   */
  public HistoryViewModel mViewModel;
  public final TextView bundleValue;

  public final TextView callingCreditValue;

  public final CoordinatorLayout root;

  public final Switch filterSwitch;

  public final TextView header;

  public final LinearLayout headerLayout;

  public final RecyclerView list;

  public final ShimmerFrameLayout shimmerContainer;

  public final TextView topUpsValue;

  public DashboardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bundleValue, TextView bundles, TextView callingCredit, TextView callingCreditValue,
      CoordinatorLayout root, TextView filter, Switch filterSwitch, TextView filterText,
      TextView header, LinearLayout headerLayout, RecyclerView list,
      ShimmerFrameLayout shimmerContainer, TextView topUps, TextView topUpsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleValue = bundleValue;
    this.callingCreditValue = callingCreditValue;
    this.root = root;
    this.filterSwitch = filterSwitch;
    this.header = header;
    this.headerLayout = headerLayout;
    this.list = list;
    this.shimmerContainer = shimmerContainer;
    this.topUpsValue = topUpsValue;
  }

}
