/*
 * Runs the verification-code screen of the onboarding flow: it shows the step title, starts with
 * Next disabled, and lets the user type a code of at most six characters, upper-cased as typed. A
 * TextWatcher enables Next only while the text is exactly six long. The activity-scoped
 * OnboardingViewModel, shared with the pin screen, calls back here through the navigator set in
 * onResume. Most navigator callbacks forward to OnboardingActivity, while resendCode calls the
 * view model's login.
 */
package app.onboarding.verification;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.medion.alditalknl.R;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingStep;
import app.onboarding.OnboardingViewModel;
import app.ui.binding.BaseDescriptionEditBinding;

/**
 * Fragment responsible for handling {@link OnboardingActivity}'s verification code screen
 */
public class VerificationCodeFragment extends BaseFragment implements OnboardingNavigator {
    public static final String TAG = VerificationCodeFragment.class.getSimpleName();
    public BaseDescriptionEditBinding codeBinding;
    public OnboardingViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        codeBinding = (BaseDescriptionEditBinding) binding;
        String title = getString(OnboardingStep.VERIFICATION_CODE_VIEW.titleResId);
        ((OnboardingActivity) requireActivity()).showStep(title);
        ((OnboardingActivity) requireActivity()).onStepShown();
        ((OnboardingActivity) requireActivity()).disableNext();
        codeBinding.mInput.setText("");
        // AllCaps upper-cases entered letters and LengthFilter(6) refuses input past six
        // characters, so six is both the length the watcher accepts and the most the field holds.
        // The filters apply to edits made after they are set.
        codeBinding.mInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});

        if (!codeBinding.mInput.getText().toString().isEmpty() && codeBinding.mInput.getText().toString().length() == 6) {
            ((OnboardingActivity) requireActivity()).enableNext();
        }
        // Allow continuing only once the full 6-character code is entered
        codeBinding.mInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Checked after every edit, so deleting a character from a full code disables Next
                // again. For example, 5 characters disable it and 6 enable it.
                if (s.length() == 6) {
                    ((OnboardingActivity) requireActivity()).enableNext();
                } else {
                    ((OnboardingActivity) requireActivity()).disableNext();
                }
            }
        });
    }

    @Override
    public void showException(Throwable throwable) {
        ((OnboardingActivity) requireActivity()).showException(throwable);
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
    public int getLayoutId() {
        return R.layout.fragment_onboarding_verification_code;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-points the shared view model's navigator at this fragment each time it returns to the
        // foreground.
        viewModel.setNavigator(this);
    }

    @Override
    public BaseViewModel createViewModel() {
        // Activity-scoped, so the same OnboardingViewModel instance is shared with the pin screen.
        viewModel = ViewModelProviders.of(requireActivity()).get(OnboardingViewModel.class);
        return viewModel;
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
        viewModel.login(getString(R.string.error));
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

    }
}
