/*
 * Callbacks the onboarding view model makes on its view: screen changes, the invalid-number case,
 * code resend, error dialogs and exception display.
 */
package app.onboarding;

public interface OnboardingNavigator {
    void openLogin();

    void openPinSetup();

    void openVerification();

    void showInvalidNumber();

    void resendCode();

    void showErrorDialog(String message, String details);

    void showException(Throwable stacktrace);
}
