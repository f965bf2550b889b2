/*
 * Runs the pin screen of the onboarding flow: it shows the step title, disables Next, opens the
 * keyboard and hands completed entries to PinCodeCompleteListener, which reads and writes this
 * fragment's public firstPin, pinEntered and pinBinding. The view model comes from the activity's
 * ViewModel store, so other onboarding screens share it, and onResume makes this fragment its
 * navigator. Most view-model callbacks forward to OnboardingActivity, but a weak pin shows a
 * dialog that resets entry to the first pass.
 */
package app.onboarding.pincode;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.medion.alditalknl.R;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingStep;
import app.onboarding.OnboardingViewModel;
import app.ui.binding.PinViewBindingBase;

/**
 * Fragment responsible for handling {@link OnboardingActivity}'s pin code screen
 */
public class PinCodeFragment extends BaseFragment implements OnboardingNavigator {

    /**
     * Tag for fragment
     */
    public static final String TAG = PinCodeFragment.class.getSimpleName();
    /**
     * Contains initial pin
     */
    public String firstPin;
    /**
     * True once the pin has been entered the first time
     */
    public boolean pinEntered = false;
    /**
     * Binding for fragment's views
     */
    public PinViewBindingBase pinBinding;
    /**
     * View model for the screen
     */
    public OnboardingViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        pinBinding = (PinViewBindingBase) binding;
        // firstPin must be non-null before any entry completes, since the listener calls
        // firstPin.equals(text) in its repeat branch.
        firstPin = "";
        showStep(getString(OnboardingStep.PIN_CODE_VIEW.titleResId));
        ((OnboardingActivity) requireActivity()).disableNext();
        ((OnboardingActivity) requireActivity()).onStepShown();
        showKeyboard();

        // Registered after pinBinding is assigned, since the listener reads and writes the views
        // through it.
        pinBinding.pinView.setOnTextCompleteListener(new PinCodeCompleteListener(this));
    }

    public final void showKeyboard() {
        // Focus is requested first because showSoftInput acts on the focused view, and
        // SHOW_IMPLICIT marks the request as one the user did not explicitly ask for.
        pinBinding.pinView.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pinBinding.pinView, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onboarding_pin_code;
    }

    @Override
    public void showException(Throwable throwable) {
        ((OnboardingActivity) requireActivity()).showException(throwable);
    }

    public void showStep(String title) {
        ((OnboardingActivity) requireActivity()).showStep(title);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model is activity-scoped, so the navigator is re-pointed on each resume so that
        // callbacks reach the fragment now shown. This relies on createViewModel having set
        // viewModel first.
        viewModel.setNavigator(this);
    }

    @Override
    public BaseViewModel createViewModel() {
        // Scoped to the activity, so every fragment of that activity asking for
        // OnboardingViewModel gets the same instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(OnboardingViewModel.class);
        return null;
    }

    @Override
    public void showErrorDialog(String title, String message) {
        ((OnboardingActivity) requireActivity()).showErrorDialog(title, message);
    }

    @Override
    public void openVerification() {

    }

    @Override
    public void resendCode() {

    }

    @Override
    public void openPinSetup() {
        ((OnboardingActivity) requireActivity()).openPinSetup();
    }

    @Override
    public void openLogin() {
        ((OnboardingActivity) requireActivity()).openLogin();
    }

    @Override
    public void showInvalidNumber() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        String title = getString(R.string.please_try_again);
        builder.setTitle(title);
        String message = getString(R.string.pin_code_too_weak);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.dismiss), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Start the pin entry over
                firstPin = "";
                // Clearing pinEntered makes the listener treat the next 5-character entry as a
                // fresh first pin.
                pinEntered = false;
                pinBinding.pinView.setText("");
                pinBinding.title.setText(getString(R.string.pincode_enter_pincode));
                showStep(getString(OnboardingStep.PIN_CODE_VIEW.titleResId));
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
