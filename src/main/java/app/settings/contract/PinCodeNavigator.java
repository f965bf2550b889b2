package app.settings.contract;

import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;

/**
 * Navigator of PinCodePresenter. SettingsFragment and the settings PinCodeFragment both implement
 * it; each leaves empty the methods that belong to the other screen.
 */
public interface PinCodeNavigator {

    void showPinChange();

    void openPinForgotten();

    void showPinForgotten();

    void openFaq();

    void navigateToOnboarding();

    void openHelp();

    void showTariffChange();

    void setPaymentInfo(SubscriberPaymentInfoResponse response);

    void setPaymentMethodName(String paymentMethodName);

    void showOffStatus();

    void showError(String message);

    void hideLoading();

    void onPinVerified(String pin);

    void onPinCheckPassed();

    void showResetError(String message);

    void showPinChanged();

    void showPinChangeFailed();

    void setPinEnabled(Boolean enabled);

    void showLoading(String message);

    void showMessage(String message);

    void setVersionText(String versionText);

    void onPinEnabled();

    void onPinDisabled();

    void onPinReset();

    void showPinOrPayment();
}
