/*
 * Base binding for the payment-successful screen. It holds the confirm and cancel buttons, the
 * permission checkbox with its container and text, and the view model that the subclass calls when
 * a button is clicked. The subclass maps the layout's views and passes them in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentSuccessfulViewModel;

public abstract class AbstractPaymentSuccessfulBinding extends ViewDataBinding {

	@NonNull
	public final Button confirmButton;
	@NonNull
	public final CheckBox permissionCheckbox;
	@NonNull
	public final Button cancelButton;
	@NonNull
	public final LinearLayout permissionContainer;
	@NonNull
	public final TextView permissionText;

	/**
	 * Assigned by the subclass in setViewModel; click handlers read it at click time and skip the
	 * call when it is null.
	 */
	public PaymentSuccessfulViewModel viewModel;


	public AbstractPaymentSuccessfulBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                               int _localFieldCount, Button confirmButton, CheckBox permissionCheckbox, Button cancelButton,
                                               ImageView headerCheckmark, TextView headerText, LinearLayout permissionContainer,
                                               TextView permissionText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirmButton = confirmButton;
		this.permissionCheckbox = permissionCheckbox;
		this.cancelButton = cancelButton;
		this.permissionContainer = permissionContainer;
		this.permissionText = permissionText;
	}
}
