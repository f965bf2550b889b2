package app.onboarding;

import app.util.AppUtils;
import c.k.m;

import app.base.BaseViewModel;
import app.data.ApiRepository;
import app.data.Repository;
import app.schedulers.SchedulerProvider;
import app.text.TextHelper;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class OnboardingViewModel extends BaseViewModel<OnboardingNavigator> {
    public m<String> phoneNumber = new m<>();
    public m<String> pinCode = new m<>();

    public OnboardingViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public m<String> getPhoneNumber() {
        return phoneNumber;
    }

    public m<String> getPinCode() {
        return pinCode;
    }

    /**
     * After a hashing exception the request is still sent, with an empty string.
     */
    public void checkPhoneNumber(String phone) {

        // Falls back to an empty value when the conversion fails
        String sha256Phone = "";
        try {
            sha256Phone = AppUtils.sha256Hex(phone);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getCompositeDisposable().add(
                getDataManager()
                        .createPin(sha256Phone.toUpperCase())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (response.isSuccessful()) {
                                getNavigator().openLogin();
                            } else {
                                // Only status 422 goes to showInvalidNumber; every other status
                                // goes through the branch below.
                                if (response.code() == 422) {
                                    getNavigator().showInvalidNumber();
                                } else {
                                    getNavigator().showErrorDialog("Error", AppUtils.getErrorMessage(response.errorBody()));
                                    // Runs after the dialog is shown, so any other failing status
                                    // still moves on to PIN setup.
                                    getNavigator().openPinSetup();
                                }
                            }
                        }, throwable -> {
                            getNavigator().showException(throwable);
                        }));
    }

    /**
     * The title is used only as the error dialog title when response.isSuccessful() is false.
     */
    public void login(String title) {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().verifyRegistration(buildPhoneNumber(), pinCode.c)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(response -> {
                    // Loading is cleared on every outcome, here and in the error lambda, so the
                    // indicator never stays on.
                    setIsLoading(false);
                    if (response.isSuccessful()) {
                        ((ApiRepository) getDataManager()).saveSession(
                                response.body().getAccessToken(),
                                response.body().getRefreshToken(),
                                response.body().getTokenType(),
                                response.body().getExpiresIn(),
                                buildPhoneNumber());
                        // The session is saved before the PIN check starts, and uses the same
                        // rebuilt number sent with the token request.
                        checkHasPin();
                    } else {
                        // No navigation on this path, so the user stays on the current screen.
                        getNavigator().showErrorDialog(title, AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> {
                    setIsLoading(false);
                    getNavigator().showException(throwable);
                }));
    }

    /**
     * Unlike the other requests, this never sets the loading flag.
     */
    public void checkHasPin() {
        getCompositeDisposable().add(getDataManager()
                .getHasPin()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        // Reached only when response.isSuccessful() is true; then hasPin chooses login or PIN
                        // setup.
                        if (response.body().getData().isHasPin()) {
                            getNavigator().openLogin();
                        } else {
                            getNavigator().openPinSetup();
                        }
                    } else {
                        // Thrown errors are shown through showException instead.
                        getNavigator().showErrorDialog("Error", AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> getNavigator().showException(throwable)));
    }

    /**
     * Through PhoneNumberFragment.resendCode this starts requestVerificationCode.
     */
    public void goToNext() {
        getNavigator().resendCode();
    }

    /**
     * Opens verification only when response.isSuccessful() is true; otherwise a dialog shows and the screen
     * stays.
     */
    public void requestVerificationCode() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .requestRegistration(buildPhoneNumber())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(response -> {
                    setIsLoading(false);
                    if (response.isSuccessful()) {
                        getNavigator().openVerification();
                    } else {
                        getNavigator().showErrorDialog("Error", AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> {
                    setIsLoading(false);
                    getNavigator().showException(throwable);
                }));
    }

    /**
     * Drops the first two characters and prefixes "316", e.g. "0612345678" becomes "31612345678";
     * throws if phoneNumber.c is null or shorter than two characters.
     */
    public final String buildPhoneNumber() {
        return TextHelper.newBuilder("316").append(phoneNumber.c.substring(2)).toString();
    }
}
