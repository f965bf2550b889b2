package app.onboarding.verification;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import c.b.k.v;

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
    public void b(Bundle bundle) {
        super.b(bundle);
    }

    @Override
    public void a(View view, Bundle bundle) {
        super.a(view, bundle);
        codeBinding = (BaseDescriptionEditBinding) binding;
        String title = b(OnboardingStep.VERIFICATION_CODE_VIEW.titleRes);
        ((OnboardingActivity) T()).showStep(title);
        ((OnboardingActivity) T()).onStepShown();
        ((OnboardingActivity) T()).disableNext();
        // Cleared before the filters are set, so the field starts empty on each view setup.
        codeBinding.mInput.setText("");
        // AllCaps runs before LengthFilter, so pasting "abcdefg" leaves "ABCDEF".
        codeBinding.mInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});

        if (!codeBinding.mInput.getText().toString().isEmpty() && codeBinding.mInput.getText().toString().length() == 6) {
            ((OnboardingActivity) T()).enableNext();
        }
        // Allow continuing only once the full 6-character code is entered
        codeBinding.mInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Exactly 6 characters enables next. Deleting one disables it again, so next never
            // stays enabled for a shorter code.
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    ((OnboardingActivity) T()).enableNext();
                } else {
                    ((OnboardingActivity) T()).disableNext();
                }
            }
        });
    }

    @Override
    public void showException(Throwable throwable) {
        ((OnboardingActivity) T()).showException(throwable);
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
    public void R() {
        super.R();
        // viewModel must already be set by createViewModel when this runs.
        viewModel.setNavigator(this);
    }

    @Override
    public BaseViewModel createViewModel() {
        viewModel = v.a(T()).a(OnboardingViewModel.class);
        // Unlike the pin screen, this screen returns the view model to the base class.
        return viewModel;
    }

    @Override
    public void showErrorDialog(String title, String message) {
        ((OnboardingActivity) T()).showErrorDialog(title, message);

    }

    @Override
    public void openVerification() {

    }

    @Override
    public void resendCode() {
        // Resending goes through viewModel.login, with the error string passed as its argument.
        viewModel.login(b(R.string.error));
    }

    @Override
    public void openPinSetup() {
        ((OnboardingActivity) T()).openPinSetup();
    }

    @Override
    public void openLogin() {
        ((OnboardingActivity) T()).openLogin();
    }

    @Override
    public void showInvalidNumber() {

    }
}
