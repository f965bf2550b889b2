/*
 * Base binding for the automatic-payment screen. It holds the list, header, pull-to-refresh
 * layout, turn button and button container views that a subclass passes in, in constructor order.
 * It also holds the view model, which the subclass reads when it binds and when a click arrives;
 * the rebinding itself is left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.code.splitters.alphacomm.ui.main.topups.view_model.AutomaticPaymentViewModel;

public abstract class AbstractAutomaticPaymentBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView automaticPaymentList;
	@NonNull
	public final TextView headerText;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	@NonNull
	public final Button turnButton;
	@NonNull
	public final RelativeLayout turnButtonContainer;

	/**
	 * Not final and may be null. The subclass assigns it in setViewModel and reads it on each bind
	 * pass and each click.
	 */
	public AutomaticPaymentViewModel viewModel;


	public AbstractAutomaticPaymentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                              int _localFieldCount, RecyclerView automaticPaymentList, TextView headerText,
                                              SwipeRefreshLayout refreshLayout, Button turnButton, RelativeLayout turnButtonContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.automaticPaymentList = automaticPaymentList;
		this.headerText = headerText;
		this.refreshLayout = refreshLayout;
		this.turnButton = turnButton;
		this.turnButtonContainer = turnButtonContainer;
	}
}
