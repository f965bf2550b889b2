package app.onboarding;

import com.medion.alditalknl.R;

/**
 * The steps of the onboarding flow, each with its title string resource.
 */
public enum OnboardingStep
{
    MOBILE_NUMBER_VIEW(R.string.onboarding_mobile_number_view_title),
    VERIFICATION_CODE_VIEW(R.string.onboarding_verification_code_view_title),
    PIN_CODE_VIEW(R.string.onboarding_pin_code_view_title),
    REPEAT_PIN_CODE_VIEW(R.string.onboarding_repeat_pin_code_view_title);

    /**
     * Toolbar title resource; PhoneNumberFragment reads the MOBILE_NUMBER_VIEW value when its view
     * is created.
     */
    public int titleResId;

    OnboardingStep(int titleResId) {
        this.titleResId = titleResId;
    }
}
