package app.settings.presenter;

import c.b.k.v;
import c.k.m;

import com.code.splitters.alphacomm.data.model.api.request.PinUpdateRequest;
import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;

import app.base.BaseViewModel;
import app.data.ApiRepository;
import app.data.Repository;
import app.settings.contract.PinCodeNavigator;
import app.schedulers.AppSchedulerProvider;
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
        getCompositeDisposable().c(getDataManager().getSubscriberPaymentInfo()
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
            .a(paymentInfoResponse -> {

                // A successful answer with no body means there is no payment info, which is shown
                // as the off status.
                if (paymentInfoResponse.a()) {
                    paymentInfo = paymentInfoResponse.b;
                    if (paymentInfo != null) {
                        getNavigator().setPaymentInfo(paymentInfo);
                        getNavigator().setPaymentMethodName(paymentInfo.getPaymentMethodName());
                    } else {
                        getNavigator().showOffStatus();
                    }
                } else {
                    getNavigator().showError(v.a(paymentInfoResponse.c));
                }
                // Runs after both success and an API error, but not when the call throws.
                getNavigator().hideLoading();

            }, throwable -> getNavigator().showError(throwable.getMessage())));
    }


    public void loadTariffName() {

        getCompositeDisposable().c(getDataManager().getCurrentTariff()
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
            .a(response -> {

                // Failures are only logged, and tariffName keeps its previous value.
                if (response.a()) {
                    tariffName.a(response.b.getName());
                }
            }, Throwable::printStackTrace));
    }

    public void verifyPin(String enteredPin) {

        hashedPin = hashPin(enteredPin);

        // A thrown error is only logged, so the user sees no dialog and the field keeps its entry.
        getCompositeDisposable().c(getDataManager().verifyPin(hashedPin)
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
            .a(response -> {

                if (response.a()) {
                    getNavigator().onPinVerified(enteredPin);
                } else {
                    getNavigator().showError(v.a(response.c));
                }

            }, Throwable::printStackTrace));

    }

    public void validatePin(String enteredPin) {

        String verifiedPin = hashPin(enteredPin);
        // Reset only in the error handler. A normal answer leaves the loading flag as it is.
        setIsLoading(true);
        getCompositeDisposable().c(getDataManager().validatePin(verifiedPin)
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
            .a(response -> {

                if (response.a()) {
                    getNavigator().onPinCheckPassed();
                } else {
                    getNavigator().showResetError(v.a(response.c));
                }

            }, throwable -> setIsLoading(false)));
    }

    public void changePin(String newPin) {

        // The old PIN hash comes from the last verifyPin call, while the new PIN is hashed here.
        getCompositeDisposable().c(getDataManager()
            .updatePin(new PinUpdateRequest(hashedPin, hashPin(newPin)))
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
            .a(response -> {

                if (response.a()) {
                    getNavigator().showPinChanged();
                } else {
                    getNavigator().showPinChangeFailed();
                }

            }, Throwable::printStackTrace));

    }

    public void checkAge() {
        getCompositeDisposable().c(getDataManager().getOverAge()
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
            .a(response -> getNavigator().setPinEnabled(response.b.getData().flag), Throwable::printStackTrace));
    }

    /**
     * Returns an empty string when hashing throws, so callers still send a request, carrying that
     * empty value.
     */
    public final String hashPin(String enteredPin) {

        String verifiedPin = "";
        try {
            verifiedPin = v.a(enteredPin);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return verifiedPin;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName.a(paymentMethodName);
    }
}
