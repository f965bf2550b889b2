/*
 * Age-verification screen where picking older or younger in a radio group sends the choice through
 * the view model to the repository. When that call succeeds, the view model calls onAgeVerified,
 * which stores the answer and enables or disables the confirm button. Confirm only navigates back,
 * while cancel clears the app's ready flag first. Bottom navigation is shown on resume and hidden
 * on pause.
 */
package app.ui.verification;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.ui.binding.PaymentSettingsBinding;
import app.base.BaseFragment;

import com.code.splitters.alphacomm.AlphaCommApp;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

public class AgeVerificationFragment extends BaseFragment<PaymentSettingsBinding, AgeVerificationViewModel> implements  AgeVerificationNavigator{
     public static final String TAG = AgeVerificationFragment.class.getSimpleName();

    public ViewModelProvider.Factory viewModelFactory;
    public AgeVerificationViewModel ageViewModel;
    public PaymentSettingsBinding ageBinding;

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_age_verification;
    }

    @Override
    public String getTitle() {
        return getString(R.string.age_prompt_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding is inflated in the base onCreateView, so after super.onViewCreated this alias
        // points at the layout that onAgeVerified later updates.
        ageBinding = binding;

        ageBinding.enablePaymentButton.setOnClickListener(button -> {
            requireActivity().onBackPressed();
        });

        ageBinding.cancelButton.setOnClickListener(button -> {
            AlphaCommApp.instance.setReady(false);
            requireActivity().onBackPressed();
        });

        // Any other checked id, including -1 when the check is cleared, sends nothing.
        ageBinding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if(checkedId == R.id.older) {
                ageViewModel.verifyAge( true);
            } else if(checkedId == R.id.younger) {
                ageViewModel.verifyAge( false);
            }
        });
    }

    @Override
    public AgeVerificationViewModel createViewModel() {
        // This runs from the base fragment's onCreate after injection, so viewModelFactory is set by
        // then. The radio listener relies on ageViewModel being assigned here.
        ageViewModel =  ViewModelProviders.of(this, viewModelFactory).get(AgeVerificationViewModel.class);
        ageViewModel.setNavigator(this);
        return ageViewModel;
    }

    public void onAgeVerified(boolean verified) {
        AlphaCommApp.instance.setActive(verified);
        // Only a true answer enables the button; switching from older to younger turns it off
        // again.
        ageBinding.enablePaymentButton.setEnabled(verified);
    }

    /**
     * Both lifecycle methods cast the host to MainActivity, so in any other activity they throw
     * ClassCastException.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) requireActivity()).hideBottomNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).showBottomNavigation();
    }
}
