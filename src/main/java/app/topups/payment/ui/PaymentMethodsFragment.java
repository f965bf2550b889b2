/*
 * Shows the payment methods for one top-up, bundle, payment verification or forgotten-PIN flow,
 * and acts on the user's pick. Every step shares the TopUpState read from the arguments in
 * onCreate. onViewCreated shapes the header from the state's type and asks the view model to load
 * methods. onResume makes this fragment the navigator and the adapter listener. onItemSelected
 * writes the chosen method into the same state and then pays at once, opens the details screen, or
 * asks for the PIN, whose result comes back through onNameChanged.
 */
package app.topups.payment.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentMethodsViewModel;
import com.medion.alditalknl.R;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.settings.pincode.PinCodeFragment;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.navigator.PaymentMethodsNavigator;
import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.ui.binding.PaymentMethodsBinding;
import app.cache.callback.NameCallback;
import app.feature.pin.PinMode;

public class PaymentMethodsFragment
    extends BaseFragment<PaymentMethodsBinding, PaymentMethodsViewModel>
    implements PaymentMethodsNavigator, NameCallback, MultiTypeAdapter.OnItemSelectedListener {

  public static final String TAG = PaymentMethodsFragment.class.getSimpleName();
  /**
   * Argument key that newInstance writes and onCreate reads. The other payment screens use the
   * same string, so one TopUpState travels between them under one key.
   */
  private static final String ARGS_PAYMENT_DATA =
      "com.code.splitters.alphacomm.ui.main.topups.args_payment_data";

  public ViewModelProvider.Factory viewModelFactory;
  public MultiTypeAdapter adapter;
  public javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;

  public PaymentMethodsBinding paymentMethodsBinding;
  public PaymentMethodsViewModel viewModel;
  /**
   * Flow state for this screen. It stays null when no arguments were set, and most methods
   * dereference it, so create the fragment through newInstance.
   */
  public TopUpState paymentData;

  @Override
  public int getViewModelVariableId() {
    return 1;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_payment_methods;
  }

  /**
   * Checks BUNDLE first, then VERIFY_PAYMENT, then PIN_FORGOTTEN. Any other type, including null,
   * falls back to the top-ups title.
   */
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
  public PaymentMethodsViewModel createViewModel() {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentMethodsViewModel.class);
    return viewModel;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    paymentMethodsBinding = binding;
    if (paymentData.type == TopUpType.VERIFY_PAYMENT) {
      ((MainActivity) getActivity()).showBackButton();
    } else if (paymentData.type == TopUpType.PIN_FORGOTTEN) {
      String title = getString(R.string.pincode_forgotten_header_txt);
      paymentMethodsBinding.titleText.setText(title);
      paymentMethodsBinding.titleText.setVisibility(View.VISIBLE);
    } else {
      // The automatic top-up block appears only for a one-off, recurring or bundle top-up that has
      // earlier payment details, is not already automatic and has an amount of at most 20. For
      // example, an amount of "15.50" shows it and "25" does not. A non-numeric amount makes
      // parseDouble throw NumberFormatException.
      boolean shouldShowAutomaticTopUp =
          paymentData.paymentInfo != null
              && (paymentData.type == TopUpType.TOP_UP_RECURRING
                  || paymentData.type == TopUpType.BUNDLE
                  || paymentData.type == TopUpType.TOP_UP_ONCE)
              && !paymentData.automatic
              && paymentData.amount != null
              && Double.parseDouble(paymentData.amount) <= 20;
      if (shouldShowAutomaticTopUp) {
        paymentMethodsBinding.subtitleText.setText(getString(R.string.set_up_new_payment_details));
        paymentMethodsBinding.container.setVisibility(View.VISIBLE);
        // The stored details are labelled as the method name and the method's own method name,
        // joined by " - ".
        viewModel.setAutomaticCollectionValue(
            paymentData.paymentInfo.getPaymentMethodName()
                + " - "
                + paymentData.paymentInfo.getPaymentMethodMethodName());
      } else {
        ((MainActivity) getActivity()).showBackButton();
        paymentMethodsBinding.subtitleText.setText(getString(R.string.topups_payment_method));
      }
    }

    layoutManagerProvider.get().setOrientation(LinearLayoutManager.VERTICAL);
    paymentMethodsBinding.recyclerView.setLayoutManager(layoutManagerProvider.get());
    paymentMethodsBinding.recyclerView.setAdapter(adapter);
    // Each emission of top-up items is added to the view model's list. The observer is tied to the
    // view lifecycle, so it stops when the view is destroyed even if the fragment lives on.
    viewModel
        .getTopUpDataLiveData()
        .observe(getViewLifecycleOwner(), topUpItems -> viewModel.addTopUpsItemsToList(topUpItems));

    // Bundles load their own list of methods; every other flow type uses the general loader.
    if (TopUpType.BUNDLE.equals(paymentData.type)) {
      viewModel.loadBundlePaymentMethods(paymentData);
    } else {
      viewModel.loadPaymentMethods(paymentData);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Navigator and adapter listener are set again on every resume, so callbacks reach this
    // instance after it returns from the back stack or is recreated.
    viewModel.setNavigator(this);
    adapter.listener = this;
  }

  @Override
  public void onItemSelected(int position) {
    // The list position indexes the view model's payment methods directly, so the adapter must
    // show them in the same order. Matching uses localized name strings.
    String methodName = viewModel.getPaymentMethods().get(position).getName();
    // PayPal stores the method, its id and its first option id, then posts the payment at once.
    // iDEAL and credit card store only the method and id and leave the option to the details
    // screen. Any other name stores all three and asks for the PIN first.
    if (getString(R.string.pay_pal).equals(methodName)) {
      saveSelectedMethod(position);
      saveSelectedMethodId(position);
      saveSelectedMethodDetailId(position);
      if (TopUpType.BUNDLE.equals(paymentData.type)) {
        viewModel.postBundlePay(paymentData);
      } else {
        viewModel.postTopUpPay(paymentData);
      }
    } else if (getString(R.string.iDEAL).equals(methodName)
        || getString(R.string.credit_card).equals(methodName)) {
      saveSelectedMethod(position);
      saveSelectedMethodId(position);
      showNextFragment();
    } else {
      getString(R.string.call_credit).equals(methodName);
      saveSelectedMethod(position);
      saveSelectedMethodId(position);
      saveSelectedMethodDetailId(position);
      showPinCheck();
    }
  }

  /**
   * Receives the result of the PIN check opened by showPinCheck. A non-null value is stored as the
   * entered PIN and a bundle payment is posted. Null posts an automatic top-up instead.
   */
  @Override
  public void onNameChanged(String name) {
    if (name != null) {
      paymentData.enteredPin = name;
      viewModel.postBundlePay(paymentData);
    } else {
      viewModel.postAutomaticTopUp(paymentData);
    }
  }

  public void openUrl(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(intent);
    ((MainActivity) getActivity()).selectHomeTab();
  }

  public void showErrorDialog(String message) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    alertDialog.setTitle(getString(R.string.error));
    alertDialog.setMessage(message);
    alertDialog.setNegativeButton(getString(R.string.dismiss), null);
    alertDialog.show();
  }

  /**
   * Dismiss goes to the top-ups tab when isRecurredError is true and to the account tab otherwise.
   */
  public void showErrorWithAction(String message, boolean isRecurredError) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    alertDialog.setTitle(getString(R.string.error));
    alertDialog.setMessage(message);
    alertDialog.setNegativeButton(
        getString(R.string.dismiss),
        isRecurredError
            ? (dialogInterface, i) -> ((MainActivity) getActivity()).selectTopUpsTab()
            : (dialogInterface, i) -> ((MainActivity) getActivity()).selectAccountTab());
    alertDialog.show();
  }

  /**
   * Puts the state into the arguments Bundle under the key onCreate reads back, so the fragment
   * can rebuild it after recreation.
   */
  public static PaymentMethodsFragment newInstance(TopUpState paymentData) {
    Bundle args = new Bundle();
    args.putParcelable(ARGS_PAYMENT_DATA, paymentData);
    PaymentMethodsFragment fragment = new PaymentMethodsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public final void saveSelectedMethod(int position) {
    paymentData.paymentMethod = viewModel.getPaymentMethods().get(position);
  }

  public final void saveSelectedMethodId(int position) {
    paymentData.paymentMethodId = viewModel.getPaymentMethods().get(position).getId();
  }

  /**
   * The option id is always that of the chosen method's first option; get(0) throws if that option
   * list is empty.
   */
  public final void saveSelectedMethodDetailId(int position) {
    paymentData.paymentMethodOptionId =
        viewModel.getPaymentMethods().get(position)
            .getMethods()
            .get(0)
            .getId();
  }

  /**
   * Adds the details screen rather than replacing this one, and records the step on the back
   * stack, so this list stays underneath and back returns to it.
   */
  public final void showNextFragment() {
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(
        R.id.fragmentContainer,
        PaymentMethodDetailsFragment.newInstance(paymentData),
        PaymentMethodDetailsFragment.TAG);
    transaction.addToBackStack(PaymentMethodDetailsFragment.TAG);
    transaction.commit();
  }

  /**
   * Makes this fragment the PIN screen's name callback before committing, so the entered value
   * reaches onNameChanged. The PIN screen also receives the current state.
   */
  public void showPinCheck() {
    PinCodeFragment pinCodeFragment = PinCodeFragment.newInstance(PinMode.PIN_CHECK, paymentData);
    pinCodeFragment.nameCallback = this;
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(R.id.fragmentContainer, pinCodeFragment, PinCodeFragment.TAG);
    transaction.addToBackStack(PinCodeFragment.TAG);
    transaction.commit();
  }
}
