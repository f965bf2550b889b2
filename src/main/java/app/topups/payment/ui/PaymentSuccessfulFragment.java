/*
 * Shows the confirmation screen after a payment and requires the user's consent before the cancel
 * button works. The TopUpState comes from the arguments. Its chosen method picks the authorization
 * text, and its type decides where each dialog callback leads. Saving is gated by an app-wide
 * ready and active pair: onAgeCheckChanged sets active, and onResume saves the payment when both
 * flags are set, clearing ready so later resumes skip the save.
 */
package app.topups.payment.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.util.AppUtils;
import com.code.splitters.alphacomm.AlphaCommApp;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentSuccessfulViewModel;
import com.medion.alditalknl.R;

import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.topups.navigator.PaymentSuccessfulNavigator;
import app.ui.binding.AbstractPaymentSuccessfulBinding;

public class PaymentSuccessfulFragment
    extends BaseFragment<AbstractPaymentSuccessfulBinding, PaymentSuccessfulViewModel>
    implements PaymentSuccessfulNavigator {

  public static final String TAG = PaymentSuccessfulFragment.class.getSimpleName();
  private static final String ARGS_PAYMENT_DATA =
      "com.code.splitters.alphacomm.ui.main.topups.args_payment_data";

  public ViewModelProvider.Factory viewModelFactory;

  public PaymentSuccessfulViewModel viewModel;
  public AbstractPaymentSuccessfulBinding paymentSuccessfulBinding;
  public TopUpState paymentData;

  @Override
  public int getViewModelVariableId() {
    return 1;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_payment_successful;
  }

  @Override
  public String getTitle() {
    return getString(
        TopUpType.BUNDLE.equals(paymentData.type)
            ? R.string.title_bundles
            : TopUpType.VERIFY_PAYMENT.equals(paymentData.type)
                ? R.string.automatic_payment
                : paymentData.type == TopUpType.PIN_FORGOTTEN
                    ? R.string.pincode_forgotten
                    : R.string.title_topups);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      paymentData = getArguments().getParcelable(ARGS_PAYMENT_DATA);
    }
  }

  @Override
  public PaymentSuccessfulViewModel createViewModel() {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentSuccessfulViewModel.class);
    return viewModel;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    paymentSuccessfulBinding = binding;
    ((MainActivity) getActivity()).disableHomeAndBackButton();
    paymentSuccessfulBinding.cancelButton.setEnabled(false);
    paymentSuccessfulBinding.cancelButton.setAlpha(0.5f);
    viewModel.checkAge();
    paymentSuccessfulBinding.permissionCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        paymentSuccessfulBinding.cancelButton.setEnabled(true);
        paymentSuccessfulBinding.cancelButton.setAlpha(1);
      } else {
        paymentSuccessfulBinding.cancelButton.setEnabled(false);
        paymentSuccessfulBinding.cancelButton.setAlpha(0.5f);
      }
    });
    // A chosen method with id 3 gets the card authorization text and any other id gets the SEPA
    // text. paymentData.paymentMethod must therefore be set.
    if (paymentData.paymentMethod.getId() == 3) {
      paymentSuccessfulBinding.permissionText.setText(R.string.payment_card_authorization);
    } else {
      paymentSuccessfulBinding.permissionText.setText(R.string.payment_sepa_authorization);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    viewModel.setNavigator(this);
    // Clearing ready before savePayment means another resume does not save again until ready is
    // set once more.
    if (AlphaCommApp.instance.isReady() && AlphaCommApp.instance.isActive()) {
      AlphaCommApp.instance.setReady(false);
      viewModel.savePayment();
    }
  }

  public void navigateBack() {
    ((MainActivity) getActivity()).selectHomeTab();
  }

  public void onAgeCheckChanged(Boolean isAdult) {
    // A null result counts as not adult.
    AlphaCommApp.instance.setActive(isAdult != null && isAdult);
  }

  /**
   * PIN_FORGOTTEN goes to settings. For brand 5 with a recurring bundle, a second dialog asks
   * about automatic top-up: OK activates that bundle by its id, and cancel goes home. Everything
   * else goes home. The bundle is read only after the brand check passes.
   */
  public void onDialogConfirm(DialogInterface dialog, int which) {
    if (paymentData.type == TopUpType.PIN_FORGOTTEN) {
      ((MainActivity) getActivity()).selectSettingsTab();
    } else if (AppUtils.isBrand(5)
        && paymentData.bundle.getRecurring()) {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
      alertDialog.setTitle(R.string.auto_top_up);
      alertDialog.setPositiveButton(
          R.string.ok,
          (dialogInterface, i) ->
              viewModel.activateRecurringBundle(paymentData.bundle.getId()));
      alertDialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> navigateBack());
      alertDialog.create().show();
    } else {
      navigateBack();
    }
  }

  /**
   * Unlike onDialogConfirm, cancelling never offers the recurring bundle; it only chooses between
   * the settings tab and home.
   */
  public void onDialogCancel(DialogInterface dialog, int which) {
    if (paymentData.type == TopUpType.PIN_FORGOTTEN) {
      ((MainActivity) getActivity()).selectSettingsTab();
    } else {
      navigateBack();
    }
  }

  public void onSavedDialogDismissed(DialogInterface dialog) {
    navigateBack();
  }

  public void onDialogCancelled(DialogInterface dialog, int which) {
    navigateBack();
  }

  public void onDialogDismissed(DialogInterface dialog) {
    navigateBack();
  }

  public static PaymentSuccessfulFragment newInstance(TopUpState paymentData) {
    Bundle args = new Bundle();
    args.putParcelable(ARGS_PAYMENT_DATA, paymentData);
    PaymentSuccessfulFragment fragment = new PaymentSuccessfulFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
