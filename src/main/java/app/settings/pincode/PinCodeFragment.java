/*
 * Drives a PIN entry screen in one of three modes read from the fragment arguments: choosing a new
 * PIN after it was forgotten, changing the PIN after proving the current one, or checking the PIN
 * before a top-up continues. Each completed entry from pinView goes to a mode-specific listener.
 * That listener either asks PinCodePresenter to verify or validate a PIN, or advances a small
 * state machine kept in confirmStep, previousPin and oldPinVerified. The presenter answers through
 * the PinCodeNavigator callbacks here, which reset that state, show dialogs, or replace the
 * fragment container with the next payment screen. When a next payment screen opens, it receives
 * the TopUpState from the arguments together with the entered PIN.
 */
package app.settings.pincode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseFragment;
import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.feature.pin.PinMode;
import app.settings.contract.PinCodeNavigator;
import app.settings.presenter.PinCodePresenter;
import app.cache.callback.NameCallback;
import app.topups.payment.ui.AutomaticPaymentFragment;
import app.topups.payment.ui.CallCreditFragment;
import app.topups.payment.ui.VerifyPaymentFragment;
import app.ui.binding.PinEntryBinding;
import app.util.PinWeakList;

import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

public class PinCodeFragment extends BaseFragment<PinEntryBinding, PinCodePresenter> implements PinCodeNavigator {

    public static final String TAG = PinCodeFragment.class.getSimpleName();

    /**
     * The same binding the base class holds, copied in onViewCreated; all view access in this
     * class goes through it.
     */
    public PinEntryBinding pinBinding;
    public PinCodePresenter presenter;
    /**
     * Assigned from outside this class; onPinVerified skips it when null, and in that case the
     * PIN-check branches only switch loading on.
     */
    public NameCallback nameCallback;

    /**
     * True once a first new PIN has been accepted and the user must type it again; the next
     * completed entry is then compared against previousPin.
     */
    public boolean confirmStep = false;
    /**
     * Holds the first entry of a new PIN between the two steps, or in PIN_CHECK mode the PIN last
     * sent for verification.
     */
    public String previousPin;
    /**
     * Set once in onCreate from the stored ordinal; it picks the listener installed in
     * onViewCreated and the branches taken by the presenter callbacks.
     */
    public PinMode pinMode;
    /**
     * Optional top-up context; null when the one-argument newInstance was used, because
     * Bundle.getParcelable returns null for an absent key.
     */
    public TopUpState paymentData;
    /**
     * In PIN_CHANGE mode this stays false until the server accepts the current PIN, and while it
     * is false each completed entry goes to verifyPin.
     */
    public boolean oldPinVerified = false;

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pin_code;
    }

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default -1 is not a valid index, so the fragment has to be built through
        // newInstance, which stores pinMode.ordinal() under this same key.
        final int pinModeOrdinal = getArguments().getInt("com.code.splitters.alphacomm.ui.main.settings.pin_code.pin_code_mode", -1);
        pinMode = PinMode.values()[pinModeOrdinal];
        paymentData = getArguments().getParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attached on each resume so the presenter's callbacks reach this instance.
        presenter.setNavigator(this);

        // The keyboard is only requested when the PIN view actually took focus.
        if (pinBinding.pinView.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(pinBinding.pinView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the keyboard shown in onResume.
        activity.hideKeyboard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pinBinding = binding;

        // Each new view starts the flow at its first step, whatever an earlier view left in these
        // fields.
        previousPin = "";
        oldPinVerified = false;
        confirmStep = false;

        if (pinMode == PinMode.PIN_FORGOTTEN) {
            //Enter new pin
            pinBinding.titleText.setText(R.string.pincode_forgotten);
            pinBinding.description.setText(R.string.pinc_code_enter_new);
            pinBinding.headerLayout.setVisibility(View.VISIBLE);
            clearPin();
            // Forgotten flow: the first entry is checked against the weak list and kept in
            // previousPin, and the second must equal it before validatePin runs. For example, if
            // 1357 is not in the weak list, 1357 then 1357 is validated, while 1357 then 1358
            // shows the mismatch dialog and stays on the confirm step.
            pinBinding.pinView.setOnTextCompleteListener(pin -> {
                if (confirmStep) {
                    if (previousPin.equals(pin)) {
                        presenter.validatePin(pin);
                    } else {
                        showPinMismatch();
                    }
                } else {
                    //reject weak pins
                    if (PinWeakList.WEAK_PINS.contains(pin)) {
                        showPinTooWeak();
                    } else {
                        previousPin = pin;
                        showRepeatPrompt();
                    }
                }
                return false;
            });
        } else if (pinMode == PinMode.PIN_CHANGE) {
            //Enter current pin
            pinBinding.titleText.setText(getString(R.string.pinc_code_change));
            pinBinding.description.setText(getString(R.string.pincode_enter_pincode_to_confirm));
            // Change flow: until onPinVerified sets oldPinVerified, each entry is taken as the
            // current PIN and goes to verifyPin. After that, the same weak check and confirm step
            // as in the forgotten flow apply.
            pinBinding.pinView.setOnTextCompleteListener(pin -> {
                if (oldPinVerified) {
                    if (confirmStep) {
                        if (previousPin.equals(pin)) {
                            presenter.validatePin(pin);
                        } else {
                            showPinMismatch();
                        }
                    } else {
                        //reject weak pins
                        if (PinWeakList.WEAK_PINS.contains(pin)) {
                            showPinTooWeak();
                        } else {
                            previousPin = pin;
                            showRepeatPrompt();
                        }
                    }
                } else {
                    presenter.verifyPin(pin);
                }
                return false;
            });
        } else if (pinMode == PinMode.PIN_CHECK) {
            pinBinding.titleText.setText(getString(R.string.pincode));
            pinBinding.description.setText(getString(R.string.pincode_enter_pincode_to_confirm));
            pinBinding.pinView.setOnTextCompleteListener(pin -> {
                // previousPin keeps the entry so that onPinVerified can copy it into paymentData
                // on the bundle route.
                previousPin = pin;
                presenter.verifyPin(pin);
                return false;
            });
        }

        ((MainActivity) requireActivity()).showBackButton();
        ((MainActivity) requireActivity()).hideBanner();
    }

    /**
     * Leaves paymentData null, so a passed PIN_CHECK returns to the home tab; this overload is not
     * meant for PIN_FORGOTTEN, because openPinForgotten writes into paymentData.
     */
    public static PinCodeFragment newInstance(PinMode pinMode) {
        final Bundle args = new Bundle();
        // Must be the same key that is read back when the fragment is created.
        args.putInt("com.code.splitters.alphacomm.ui.main.settings.pin_code.pin_code_mode", pinMode.ordinal());

        final PinCodeFragment fragment = new PinCodeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Carries the top-up state through to the screen that follows a successful PIN step.
     */
    public static PinCodeFragment newInstance(PinMode pinMode, TopUpState data) {
        final Bundle args = new Bundle();
        args.putInt("com.code.splitters.alphacomm.ui.main.settings.pin_code.pin_code_mode", pinMode.ordinal());
        args.putParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data", data);

        final PinCodeFragment fragment = new PinCodeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public PinCodePresenter createViewModel() {
        // Scoped to this fragment through its ViewModel store, and also kept in the presenter
        // field for the direct calls made by the listeners.
        presenter = ViewModelProviders.of(this, viewModelFactory).get(PinCodePresenter.class);
        return presenter;
    }

    /**
     * Moves to the confirm step, clearing the field so the second entry starts empty.
     */
    public final void showRepeatPrompt() {
        pinBinding.description.setText(R.string.repeat_pin_code_for_confirmation);
        pinBinding.pinView.setText("");
        confirmStep = true;
    }

    /**
     * Dismissing only clears the field; confirmStep and previousPin are kept, so the next entry is
     * again compared with the first one.
     */
    public final void showPinMismatch() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.pincode_mismatch));
        builder.setMessage(getString(R.string.please_try_again));
        builder.setPositiveButton(getString(R.string.dismiss), (dialog, which) -> clearPin());
        builder.create().show();
    }

    /**
     * Dismissing clears the field while confirmStep stays false, so the next entry counts as a
     * fresh first choice.
     */
    public final void showPinTooWeak() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.error));
        builder.setMessage(R.string.pin_code_too_weak);
        builder.setPositiveButton(getString(R.string.dismiss), (dialog, which) -> clearPin());
        builder.create().show();
    }

    @Override
    public void navigateToOnboarding() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Shown for verifyPin failures; dismissing clears the field and leaves the mode's state
     * untouched, so the same step is retried.
     */
    @Override
    public void showError(String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.error));
        builder.setMessage(errorMessage);
        builder.setPositiveButton(getString(R.string.dismiss), (dialog, which) -> clearPin());
        builder.create().show();
    }

    /**
     * Called after validatePin succeeds. PIN_CHANGE sends previousPin as the new PIN, and the
     * presenter pairs it with the hashedPin it stored during the earlier verifyPin as the old one.
     * PIN_FORGOTTEN moves on to payment verification, and any other mode restarts entry through
     * resetPin.
     */
    @Override
    public void onPinCheckPassed() {
        if (pinMode == PinMode.PIN_CHANGE) {
            presenter.changePin(previousPin);
        } else if (pinMode == PinMode.PIN_FORGOTTEN) {
            openPinForgotten();
        } else {
            resetPin();
        }
    }

    /**
     * Puts the screen on the first new-PIN step: it marks the old PIN as verified, leaves the
     * confirm step and clears the field. It is also the dismiss action of showResetError, so a
     * failed validation restarts the new PIN from scratch.
     */
    public void resetPin() {

        oldPinVerified = true;
        confirmStep = false;
        clearPin();

        switch (pinMode) {
            case PIN_CHECK:
                break;
            case PIN_FORGOTTEN:
                pinBinding.titleText.setText(R.string.pincode_forgotten);
                break;
            case PIN_CHANGE:
                pinBinding.titleText.setText(R.string.change_pin_code);
                break;
        }

        // The same prompt is used in every mode, including PIN_CHECK, whose title is left
        // unchanged.
        pinBinding.description.setText(R.string.pinc_code_enter_new);
    }

    public final void clearPin() {
        pinBinding.pinView.setText("");
    }

    @Override
    public void setPaymentMethodName(String paymentMethodName) {

    }

    @Override
    public void setPinEnabled(Boolean enabled) {
    }

    @Override
    public String getTitle() {
        return getString(R.string.pincode);
    }

    @Override
    public void openFaq() {
    }

    @Override
    public void showPinForgotten() {
    }

    @Override
    public void showPinChange() {
    }

    /**
     * Reached when the server accepts a PIN sent through verifyPin; pin is the plain entered
     * value.
     */
    @Override
    public void onPinVerified(String pin) {
        if (pinMode == PinMode.PIN_CHECK) {
            if (paymentData != null) {
                if (TopUpType.BUNDLE == paymentData.type) {

                    // A bundle with neither a stored payment method nor an option hands the plain
                    // PIN to nameCallback and shows loading instead of navigating.
                    if (paymentData.paymentMethodOptionId == null && paymentData.paymentMethodId == null) {
                        presenter.setIsLoading(true);

                        if (nameCallback != null) {
                            nameCallback.onNameChanged(pin);
                        }
                    } else {
                        // Here previousPin equals pin, because the PIN_CHECK listener stored it
                        // just before calling verifyPin.
                        paymentData.enteredPin = previousPin;

                        // Pops the latest back-stack entry, then pushes CallCreditFragment onto
                        // the back stack with the PIN-filled state.
                        requireActivity().getSupportFragmentManager().popBackStack();
                        final FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fragmentContainer, CallCreditFragment.newInstance(paymentData), CallCreditFragment.TAG);
                        ft.addToBackStack(CallCreditFragment.TAG);
                        ft.commit();

                    }
                } else {
                    // Non-bundle top-ups carry the entered PIN in enteredPin. Automatic ones open
                    // AutomaticPaymentFragment. The rest report through the name callback with
                    // null.
                    paymentData.enteredPin = pin;
                    if (paymentData.automatic) {
                        activity.hideKeyboard();
                        // Unlike the bundle route, this replacement gets no back-stack entry.
                        final FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fragmentContainer, AutomaticPaymentFragment.newInstance(paymentData), AutomaticPaymentFragment.TAG);
                        ft.commit();
                    } else {
                        activity.hideKeyboard();
                        presenter.setIsLoading(true);

                        if (nameCallback != null) {
                            nameCallback.onNameChanged(null);
                        }
                    }
                }
            } else {
                // Without top-up context, a passed check simply returns to the home tab.
                activity.hideKeyboard();
                ((MainActivity) requireActivity()).selectHomeTab();
            }
        } else {
            // For PIN_CHANGE and PIN_FORGOTTEN, the screen switches to entering the new PIN.
            clearPin();
            oldPinVerified = true;
            resetPin();
        }
    }

    @Override
    public void showPinChanged() {

        // Both outcome dialogs of changePin end the same way: dismissing hides the keyboard and
        // switches to the settings tab.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("");
        builder.setMessage(getString(R.string.pincode_successfuly_changed));
        builder.setPositiveButton(getString(R.string.dismiss), (dialog, which) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            ((MainActivity) requireActivity()).selectSettingsTab();
        });
        builder.create().show();
    }

    @Override
    public void showPinChangeFailed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(getString(R.string.pincode_change_failed));
        builder.setPositiveButton(getString(R.string.dismiss), (dialog, which) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            ((MainActivity) requireActivity()).selectSettingsTab();
        });
        builder.create().show();
    }

    @Override
    public void showResetError(String errorMessage) {
        // Used for validatePin failures; unlike showError, dismissing restarts new-PIN entry
        // through resetPin.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.error));
        builder.setMessage(errorMessage);
        builder.setPositiveButton(getString(R.string.dismiss), (dialog, which) -> resetPin());
        builder.create().show();
    }

    @Override
    public void setPaymentInfo(SubscriberPaymentInfoResponse response) {
    }

    @Override
    public void openPinForgotten() {

        ((MainActivity) requireActivity()).hideKeyboard();
        // paymentData must not be null here. The type is overwritten to PIN_FORGOTTEN, and
        // enteredPin carries the confirmed new PIN.
        paymentData.type = TopUpType.PIN_FORGOTTEN;
        paymentData.enteredPin = previousPin;

        final FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, VerifyPaymentFragment.newInstance(paymentData), VerifyPaymentFragment.TAG);
        // Added to the back stack, so going back reverses the replacement and shows this PIN
        // screen again.
        ft.addToBackStack(VerifyPaymentFragment.TAG);
        ft.commit();
    }

    @Override
    public void showOffStatus() {
    }

    @Override
    public void openHelp() {
    }
}
