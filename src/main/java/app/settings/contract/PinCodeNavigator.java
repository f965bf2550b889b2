/*
 * Lists callbacks that a presenter may send to a PIN or settings screen. Each has an empty default
 * body, so an implementing screen overrides only the ones it needs, and a call to any other one
 * does nothing and raises no error.
 */
package app.settings.contract;

import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;

/**
 * Navigator of PinCodePresenter. SettingsFragment and the settings PinCodeFragment both implement
 * it, each the methods of its own screen; the others do nothing.
 */
public interface PinCodeNavigator {

    default void showPinChange() {
    }

    default void openPinForgotten() {
    }

    default void showPinForgotten() {
    }

    default void openFaq() {
    }

    default void navigateToOnboarding() {
    }

    default void openHelp() {
    }

    default void showTariffChange() {
    }

    default void setPaymentInfo(SubscriberPaymentInfoResponse response) {
    }

    default void setPaymentMethodName(String paymentMethodName) {
    }

    default void showOffStatus() {
    }

    /**
     * The default body drops the message, so a screen that does not override this shows no error
     * at all.
     */
    default void showError(String message) {
    }

    default void hideLoading() {
    }

    default void onPinVerified(String pin) {
    }

    default void onPinCheckPassed() {
    }

    default void showResetError(String message) {
    }

    default void showPinChanged() {
    }

    default void showPinChangeFailed() {
    }

    /**
     * The parameter is a boxed Boolean, so null can reach an override, which must check it before
     * unboxing.
     */
    default void setPinEnabled(Boolean enabled) {
    }

    default void showLoading(String message) {
    }

    default void showMessage(String message) {
    }

    default void setVersionText(String versionText) {
    }

    default void onPinEnabled() {
    }

    default void onPinDisabled() {
    }

    default void onPinReset() {
    }

    default void showPinOrPayment() {
    }
}
