package app.onboarding;

import c.b.k.v;
import c.k.m;

import com.code.splitters.alphacomm.data.model.api.response.HasPinResponse;
import com.code.splitters.alphacomm.data.model.api.response.TokenResponse;

import app.base.BaseViewModel;
import app.data.ApiRepository;
import app.data.Repository;
import app.schedulers.AppSchedulerProvider;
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
            sha256Phone = v.a(phone);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Both scheduler casts throw ClassCastException unless the provider is an
        // AppSchedulerProvider.
        getCompositeDisposable().c(
                getDataManager()
                        .checkPhoneNumber(sha256Phone.toUpperCase())
                        .b(((AppSchedulerProvider) getSchedulerProvider()).io())
                        .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
                        .a(response -> {
                            if (response.a()) {
                                getNavigator().openLogin();
                            } else {
                                // Only status 422 goes to showInvalidNumber; every other status
                                // goes through the branch below.
                                if (response.a.f == 422) {
                                    getNavigator().showInvalidNumber();
                                } else {
                                    getNavigator().showErrorDialog("Error", v.a(response.c));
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
     * The title is used only as the error dialog title when response.a() is false.
     */
    public void login(String title) {
        setIsLoading(true);
        getCompositeDisposable().c(getDataManager().requestToken(buildPhoneNumber(), pinCode.c)
                .b(((AppSchedulerProvider) getSchedulerProvider()).io())
                .a(((AppSchedulerProvider) getSchedulerProvider()).ui()).a(response -> {
                    // Loading is cleared on every outcome, here and in the error lambda, so the
                    // indicator never stays on.
                    setIsLoading(false);
                    if (response.a()) {
                        ((ApiRepository) getDataManager()).saveSession(
                                ((TokenResponse) response.b).getAccessToken(),
                                ((TokenResponse) response.b).getRefreshToken(),
                                ((TokenResponse) response.b).getTokenType(),
                                ((TokenResponse) response.b).getExpiresIn(),
                                buildPhoneNumber());
                        // The session is saved before the PIN check starts, and uses the same
                        // rebuilt number sent with the token request.
                        checkHasPin();
                    } else {
                        // No navigation on this path, so the user stays on the current screen.
                        getNavigator().showErrorDialog(title, v.a(response.c));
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
        getCompositeDisposable().c(getDataManager()
                .hasPin()
                .b(((AppSchedulerProvider) getSchedulerProvider()).io())
                .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
                .a(response -> {
                    if (response.a()) {
                        // Reached only when response.a() is true; then hasPin chooses login or PIN
                        // setup.
                        if (((HasPinResponse) response.b).getData().isHasPin()) {
                            getNavigator().openLogin();
                        } else {
                            getNavigator().openPinSetup();
                        }
                    } else {
                        // Thrown errors go to DefaultErrorHandler instead, which shows nothing.
                        getNavigator().showErrorDialog("Error", v.a(response.c));
                    }
                }, DefaultErrorHandler.INSTANCE));
    }

    /**
     * Through PhoneNumberFragment.resendCode this starts requestVerificationCode.
     */
    public void goToNext() {
        getNavigator().resendCode();
    }

    /**
     * Opens verification only when response.a() is true; otherwise a dialog shows and the screen
     * stays.
     */
    public void requestVerificationCode() {
        setIsLoading(true);
        getCompositeDisposable().c(getDataManager()
                .requestVerificationCode(buildPhoneNumber())
                .b(((AppSchedulerProvider) getSchedulerProvider()).io())
                .a(((AppSchedulerProvider) getSchedulerProvider()).ui()).a(response -> {
                    setIsLoading(false);
                    if (response.a()) {
                        getNavigator().openVerification();
                    } else {
                        getNavigator().showErrorDialog("Error", v.a(response.c));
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
