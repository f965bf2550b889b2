package app.settings.presenter;

import app.util.AppUtils;
import c.k.m;

import com.code.splitters.alphacomm.data.model.api.request.PinUpdateRequest;
import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;

import app.base.BaseViewModel;
import app.data.ApiRepository;
import app.data.Repository;
import app.settings.contract.PinCodeNavigator;
import app.schedulers.SchedulerProvider;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps the hash of the most recently verified entry so that changePin can send the old and new
 * hashes together.
 */
public class PinCodePresenter extends BaseViewModel<PinCodeNavigator> {

    public final m<String> paymentMethodName = new m<>();
    public final m<String> mobileNumber = new m<>();
    public final m<String> tariffName = new m<>();
    /**
     * Set on every verifyPin call, before the answer arrives. changePin therefore depends on the
     * last verifyPin call having been for the accepted current PIN.
     */
    public String hashedPin;
    public SubscriberPaymentInfoResponse paymentInfo;
    /**
     * The version line handed in by SettingsFragment when it is created.
     */
    public String versionText;

    public PinCodePresenter(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void onChangePinClicked() {
        getNavigator().showPinChange();
    }

    public void onForgotPinClicked() {
        getNavigator().openPinForgotten();
    }

    public m<String> getPaymentMethodName() {
        return paymentMethodName;
    }

    public m<String> getMobileNumber() {
        return mobileNumber;
    }

    public void onPinForgottenClicked() {
        getNavigator().showPinForgotten();
    }

    public void loadMobileNumber() {

        // Must not be null, because startsWith is called on it directly.
        final String mobileNumber = getDataManager().getMobileNumber();
        String convertedMobileNumber;

        // international "316..." becomes national "06..."
        if (mobileNumber.startsWith("316")) {
            // substring(2) keeps the leading 6, e.g. 31612345678 becomes 0612345678.
            convertedMobileNumber = "0" + mobileNumber.substring(2);
        } else {
            convertedMobileNumber = mobileNumber;
        }
        this.mobileNumber.a(convertedMobileNumber);
    }

    public void onFaqClicked() {
        getNavigator().openFaq();
    }

    public void logout() {
        ((ApiRepository) getDataManager()).clearSession();
        getNavigator().navigateToOnboarding();
    }


    public void onHelpClicked() {
        getNavigator().openHelp();
    }

    public void loadPaymentInfo() {
        getCompositeDisposable().add(getDataManager().getSubscriberPaymentInfo()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(paymentInfoResponse -> {

                // A successful answer with no body means there is no payment info, which is shown
                // as the off status.
                if (paymentInfoResponse.isSuccessful()) {
                    paymentInfo = paymentInfoResponse.body();
                    if (paymentInfo != null) {
                        getNavigator().setPaymentInfo(paymentInfo);
                        getNavigator().setPaymentMethodName(paymentInfo.getPaymentMethodName());
                    } else {
                        getNavigator().showOffStatus();
                    }
                } else {
                    getNavigator().showError(AppUtils.getErrorMessage(paymentInfoResponse.errorBody()));
                }
                // Runs after both success and an API error, but not when the call throws.
                getNavigator().hideLoading();

            }, throwable -> getNavigator().showError(throwable.getMessage())));
    }


    public void loadTariffName() {

        getCompositeDisposable().add(getDataManager().getCurrentTariff()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {

                // Failures are only logged, and tariffName keeps its previous value.
                if (response.isSuccessful()) {
                    tariffName.a(response.body().getName());
                }
            }, Throwable::printStackTrace));
    }

    public void verifyPin(String enteredPin) {

        hashedPin = hashPin(enteredPin);

        // A thrown error is shown in the same dialog as an API error.
        getCompositeDisposable().add(getDataManager().verifyPin(hashedPin)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {

                if (response.isSuccessful()) {
                    getNavigator().onPinVerified(enteredPin);
                } else {
                    getNavigator().showError(AppUtils.getErrorMessage(response.errorBody()));
                }

            }, throwable -> getNavigator().showError(throwable.getMessage())));

    }

    public void validatePin(String enteredPin) {

        String pinHash = hashPin(enteredPin);
        // Reset on every answer and in the error handler.
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().validatePin(pinHash)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {

                setIsLoading(false);
                if (response.isSuccessful()) {
                    getNavigator().onPinCheckPassed();
                } else {
                    getNavigator().showResetError(AppUtils.getErrorMessage(response.errorBody()));
                }

            }, throwable -> {
                setIsLoading(false);
                getNavigator().showResetError(throwable.getMessage());
            }));
    }

    public void changePin(String newPin) {

        // The old PIN hash comes from the last verifyPin call, while the new PIN is hashed here.
        getCompositeDisposable().add(getDataManager()
            .updatePin(new PinUpdateRequest(hashedPin, hashPin(newPin)))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {

                if (response.isSuccessful()) {
                    getNavigator().showPinChanged();
                } else {
                    getNavigator().showPinChangeFailed();
                }

            }, throwable -> getNavigator().showPinChangeFailed()));

    }

    public void checkAge() {
        getCompositeDisposable().add(getDataManager().getOverAge()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
                if (response.isSuccessful()) {
                    getNavigator().setPinEnabled(response.body().getData().flag);
                }
            }, Throwable::printStackTrace));
    }

    /**
     * Returns an empty string when hashing throws, so callers still send a request, carrying that
     * empty value.
     */
    public final String hashPin(String enteredPin) {

        String hash = "";
        try {
            hash = AppUtils.sha256Hex(enteredPin);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return hash;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName.a(paymentMethodName);
    }

    /**
     * Shown by the settings layout in its first account row.
     */
    public m<String> getPrimaryText() {
        return mobileNumber;
    }

    /**
     * Shown by the settings layout beside the tariff row's change link.
     */
    public m<String> getSecondaryText() {
        return tariffName;
    }

    public void setVersionText(String versionText) {
        this.versionText = versionText;
    }

    /**
     * The automatic-payment row: sets up, changes or turns off the stored payment method.
     */
    public void onTopUpClick() {
        getNavigator().showPinOrPayment();
    }

    /**
     * The change link beside the tariff opens the tariff list.
     */
    public void onChangeClick() {
        getNavigator().showTariffChange();
    }
}
