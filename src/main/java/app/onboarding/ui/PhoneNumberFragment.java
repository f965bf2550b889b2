/*
 * First onboarding screen, where the user enters a mobile number. It shares the activity-scoped
 * OnboardingViewModel and prefills the field with "06". It then attaches a PhoneTextWatcher that
 * tells OnboardingActivity whether the number is complete. As the view model's navigator it passes
 * navigation, error dialogs and exceptions on to OnboardingActivity, and turns resendCode into a
 * verification-code request.
 */
package app.onboarding.ui;

import android.os.Bundle;
import android.text.Selection;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.medion.alditalknl.R;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingStep;
import app.onboarding.OnboardingViewModel;
import app.ui.binding.EditTextLayoutBinding;

public class PhoneNumberFragment extends BaseFragment implements OnboardingNavigator {

    public static final String TAG = PhoneNumberFragment.class.getSimpleName();
    /**
     * Assigned in onViewCreated from the base class binding; PhoneTextWatcher reads its editText,
     * so it stays null until the view exists.
     */
    public EditTextLayoutBinding mobileNumberBinding;
    public OnboardingViewModel onboardingViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onboarding_mobile_number;
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Scoped to requireActivity(), so the onboarding fragments of one activity get the same
        // OnboardingViewModel instance.
        onboardingViewModel = ViewModelProviders.of(requireActivity()).get(OnboardingViewModel.class);
        return onboardingViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume() so the view model's callbacks reach this fragment.
        onboardingViewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(View view, Bundle icicle) {
        super.onViewCreated(view, icicle);

        // The layout returned by getLayoutId has to produce an EditTextLayoutBinding, or this cast
        // throws ClassCastException.
        mobileNumberBinding = (EditTextLayoutBinding) binding;

        // The toolbar shows the title resource stored on the MOBILE_NUMBER_VIEW step.
        String title = getString(OnboardingStep.MOBILE_NUMBER_VIEW.titleResId);
        ((OnboardingActivity) requireActivity()).setToolbarTitle(title);

        ((OnboardingActivity) requireActivity()).hideNavigation();

        // Add a default "06" prefix
        mobileNumberBinding.editText.setText("06");
        // Puts the cursor after the two prefix characters so typing continues at the end.
        Selection.setSelection(mobileNumberBinding.editText.getText(), mobileNumberBinding.editText.length());

        // The watcher is added after the prefix is set, so the setText("06") above does not reach
        // it.
        mobileNumberBinding.editText.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    @Override
    public void openLogin() {
        ((OnboardingActivity) requireActivity()).openLogin();
    }

    @Override
    public void openPinSetup() {
        ((OnboardingActivity) requireActivity()).openPinSetup();
    }

    @Override
    public void showInvalidNumber() {
    }

    @Override
    public void openVerification() {
        ((OnboardingActivity) requireActivity()).openVerification();
    }

    /**
     * Reached through OnboardingViewModel.goToNext; starts the registration request for the number
     * currently entered.
     */
    @Override
    public void resendCode() {
        onboardingViewModel.requestVerificationCode();
    }


    /**
     * The first argument becomes the dialog title on the activity; the view model passes either
     * "Error" or the title given to login.
     */
    @Override
    public void showErrorDialog(String title, String message) {
        ((OnboardingActivity) requireActivity()).showErrorDialog(title, message);
    }

    @Override
    public void showException(Throwable throwable) {
        ((OnboardingActivity) requireActivity()).showException(throwable);
    }

    @Override
    public String getTitle() {
        // Returns an empty string; the visible title is set on the toolbar in onViewCreated.
        return "";
    }
}
