/*
 * Works as the app's single Repository. Every BillingApi method is passed unchanged to remoteApi,
 * and every SessionStorage method to sessionStorage, so one object answers both network calls and
 * stored session values. No scheduling, retry, caching or error mapping is added: each Observable
 * is exactly the one BillingApi returns, and the caller decides when to subscribe and on which
 * thread. saveSession and clearSession are extra to the interface and write all five session
 * values in one call. The only state is the two collaborators given to the constructor.
 */
package app.data;

import app.network.api.BillingApi;
import app.network.model.BooleanBody;
import app.network.model.TopUpState;
import app.repository.session.SessionStorage;

import com.code.splitters.alphacomm.data.model.api.request.AutomaticPaymentRequest;
import com.code.splitters.alphacomm.data.model.api.request.ChangeTariffRequest;
import com.code.splitters.alphacomm.data.model.api.request.MobileBannerCloseRequest;
import com.code.splitters.alphacomm.data.model.api.request.MobileBannerMoreInfoRequest;
import com.code.splitters.alphacomm.data.model.api.request.PaymentDataRequest;
import com.code.splitters.alphacomm.data.model.api.request.PinForgottenRequest;
import com.code.splitters.alphacomm.data.model.api.request.PinUpdateRequest;
import com.code.splitters.alphacomm.data.model.api.request.RecurredTopUpRequest;
import com.code.splitters.alphacomm.data.model.api.request.RecurringBundleRequest;
import com.code.splitters.alphacomm.data.model.api.request.VoucherRequest;
import com.code.splitters.alphacomm.data.model.api.response.BrandBundleResponse;
import com.code.splitters.alphacomm.data.model.api.response.BrandRecurredPeriods;
import com.code.splitters.alphacomm.data.model.api.response.BrandTopUpResponse;
import com.code.splitters.alphacomm.data.model.api.response.HasPinResponse;
import com.code.splitters.alphacomm.data.model.api.response.HistoryResponse;
import com.code.splitters.alphacomm.data.model.api.response.HistorySummaryResponse;
import com.code.splitters.alphacomm.data.model.api.response.MainBalanceResponse;
import com.code.splitters.alphacomm.data.model.api.response.MobileBannerResponse;
import com.code.splitters.alphacomm.data.model.api.response.PayResponse;
import com.code.splitters.alphacomm.data.model.api.response.PaymentMethodResponse;
import com.code.splitters.alphacomm.data.model.api.response.ResponseBody;
import com.code.splitters.alphacomm.data.model.api.response.SubscriberDetailsResponse;
import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;
import com.code.splitters.alphacomm.data.model.api.response.SubsriberRecurringInfoResponse;
import com.code.splitters.alphacomm.data.model.api.response.TariffResponse;
import com.code.splitters.alphacomm.data.model.api.response.TokenResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Repository extends both SessionStorage and BillingApi, so any method added to either interface
 * must also be implemented here or this class no longer compiles.
 */
public class ApiRepository implements Repository {

    /**
     * Remote endpoint set; all network methods below delegate to it, so their results and failures
     * are whatever it emits.
     */
    public final BillingApi remoteApi;
    /**
     * Store for tokens and the mobile number; the getters near the end read it, and saveSession,
     * clearSession and the single setters write it.
     */
    public final SessionStorage sessionStorage;

    /**
     * Both collaborators are kept as given and not checked, so a null argument only shows up as a
     * NullPointerException on the first call that uses it.
     */
    public ApiRepository(BillingApi remoteApi, SessionStorage sessionStorage) {
        this.remoteApi = remoteApi;
        this.sessionStorage = sessionStorage;
    }

    /**
     * First half of the registration pair; verifyRegistration takes the same mobileNumber plus a
     * code, and only it returns a TokenResponse.
     */
    @Override
    public Observable<Response<String>> requestRegistration(String mobileNumber) {
        return remoteApi.requestRegistration(mobileNumber);
    }

    /**
     * The TokenResponse is not stored by this class; the caller must pass its values to
     * saveSession or the single setters before getAccessToken can return them.
     */
    @Override
    public Observable<Response<TokenResponse>> verifyRegistration(String mobileNumber, String code) {
        return remoteApi.verifyRegistration(mobileNumber, code);
    }

    /**
     * The refresh token is an argument rather than read from sessionStorage, so a caller that
     * wants the stored one passes getRefreshToken(). The tokens that come back are not stored here
     * either.
     */
    @Override
    public Observable<Response<TokenResponse>> refreshToken(String refreshToken) {
        return remoteApi.refreshToken(refreshToken);
    }

    /**
     * The PIN calls that return Response<Void> report their outcome only through the retrofit2
     * Response wrapper, so callers check its status (isSuccessful or code) instead of a body.
     */
    @Override
    public Observable<Response<Void>> createPin(String pin) {
        return remoteApi.createPin(pin);
    }

    @Override
    public Observable<Response<Void>> updatePin(PinUpdateRequest pinUpdateRequest) {
        return remoteApi.updatePin(pinUpdateRequest);
    }

    @Override
    public Observable<Response<PayResponse>> forgottenPin(PinForgottenRequest pinForgottenRequest) {
        return remoteApi.forgottenPin(pinForgottenRequest);
    }

    @Override
    public Observable<Response<HasPinResponse>> getHasPin() {
        return remoteApi.getHasPin();
    }

    @Override
    public Observable<Response<Void>> verifyPin(String pin) {
        return remoteApi.verifyPin(pin);
    }

    /**
     * Same signature as verifyPin but a separate remote method, so swapping the two changes which
     * call is made.
     */
    @Override
    public Observable<Response<Void>> validatePin(String pin) {
        return remoteApi.validatePin(pin);
    }

    @Override
    public Observable<Response<MobileBannerResponse>> getMobileBanner(int brandId) {
        return remoteApi.getMobileBanner(brandId);
    }

    @Override
    public Observable<Response<Void>> closeMobileBanner(
            int mobileBannerID,
            MobileBannerCloseRequest mobileBannerCloseRequest) {
        return remoteApi.closeMobileBanner(mobileBannerID, mobileBannerCloseRequest);
    }

    @Override
    public Observable<Response<Void>> requestMobileBannerMoreInfo(
            int mobileBannerID,
            MobileBannerMoreInfoRequest mobileBannerMoreInfoRequest) {

        return remoteApi.requestMobileBannerMoreInfo(mobileBannerID, mobileBannerMoreInfoRequest);
    }

    @Override
    public Observable<Response<TariffResponse>> getCurrentTariff() {
        return remoteApi.getCurrentTariff();
    }

    @Override
    public Observable<Response<Void>> changeTariff(ChangeTariffRequest changeTariffRequest) {
        return remoteApi.changeTariff(changeTariffRequest);
    }

    /**
     * Lists come wrapped twice: the retrofit2 Response holds a ResponseBody that holds the
     * ArrayList, so callers unwrap both layers.
     */
    @Override
    public Observable<Response<ResponseBody<ArrayList<TariffResponse>>>> getTariffs() {
        return remoteApi.getTariffs();
    }

    /**
     * page, the details switch and timeZone pass through unchanged; timeZone comes from the
     * caller, not from the stored session.
     */
    @Override
    public Observable<Response<HistoryResponse>> getHistory(int page,
            boolean showDetails, String timeZone) {

        return remoteApi.getHistory(page, showDetails, timeZone);
    }

    /**
     * Like getHistory, the time zone comes from the caller rather than from sessionStorage.
     */
    @Override
    public Observable<Response<HistorySummaryResponse>> getHistorySummary(String timeZone) {
        return remoteApi.getHistorySummary(timeZone);
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<BrandTopUpResponse>>>> getBrandTopUps(
            boolean lowAmount) {
        return remoteApi.getBrandTopUps(lowAmount);
    }

    @Override
    public Observable<Response<ResponseBody<MainBalanceResponse>>> getMainBalance() {
        return remoteApi.getMainBalance();
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<BrandRecurredPeriods>>>> getBrandRecurredPeriods() {
        return remoteApi.getBrandRecurredPeriods();
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<BrandBundleResponse>>>> getBrandBundles() {
        return remoteApi.getBrandBundles();
    }

    /**
     * Not part of Repository, so it can be reached only through an ApiRepository reference. It
     * stores the five values in the order shown, each through its own setter; with
     * SharedPrefsSession that means five separate preference edits. expiresIn is kept as the given
     * String and is not parsed.
     */
    public void saveSession(String accessToken,
            String refreshToken,
            String tokenType,
            String expiresIn,
            String mobileNumber) {

        sessionStorage.setAccessToken(accessToken);
        sessionStorage.setRefreshToken(refreshToken);
        sessionStorage.setTokenType(tokenType);
        sessionStorage.setExpiresIn(expiresIn);
        sessionStorage.setMobileNumber(mobileNumber);
    }

    /**
     * Each value is overwritten with an empty string rather than removed. That is the same default
     * SharedPrefsSession's getters return for a missing key, so a cleared session reads back like
     * one that was never saved.
     */
    public void clearSession() {
        sessionStorage.setAccessToken("");
        sessionStorage.setRefreshToken("");
        sessionStorage.setTokenType("");
        sessionStorage.setExpiresIn("");
        sessionStorage.setMobileNumber("");
    }

    @Override
    public Observable<Response<SubscriberDetailsResponse>> getSubscriberDetails() {
        return remoteApi.getSubscriberDetails();
    }

    @Override
    public Observable<Response<SubsriberRecurringInfoResponse>> getSubscriberRecurringInfo() {
        return remoteApi.getSubscriberRecurringInfo();
    }

    @Override
    public Observable<Response<SubscriberPaymentInfoResponse>> getSubscriberPaymentInfo() {
        return remoteApi.getSubscriberPaymentInfo();
    }

    /**
     * Payment methods can be listed in three ways: all of them, those for a top-up id (int), or
     * those for a bundle id (long). Note the different id types when passing TopUpState.bundleId,
     * which is an Integer.
     */
    @Override
    public Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getAllTopUpPaymentMethods() {
        return remoteApi.getAllTopUpPaymentMethods();
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getTopUpPaymentMethods(
            int topUpId) {
        return remoteApi.getTopUpPaymentMethods(topUpId);
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getBundlePaymentMethods(
            long bundleId) {
        return remoteApi.getBundlePaymentMethods(bundleId);
    }

    /**
     * The WithData variant sends a PaymentDataRequest and returns a PayResponse body. payTopUp
     * sends an AutomaticPaymentRequest and returns Void, so only the status reports its result.
     */
    @Override
    public Observable<Response<PayResponse>> payTopUpWithData(PaymentDataRequest paymentDataRequest) {
        return remoteApi.payTopUpWithData(paymentDataRequest);
    }

    @Override
    public Observable<Response<Void>> payTopUp(AutomaticPaymentRequest automaticPaymentRequest) {
        return remoteApi.payTopUp(automaticPaymentRequest);
    }

    /**
     * The whole TopUpState object is the request argument here and its Parcel form plays no part,
     * so fields the Parcel skips, such as pin, are still present on the object passed.
     */
    @Override
    public Observable<Response<PayResponse>> createPaymentInfo(TopUpState topUpState) {
        return remoteApi.createPaymentInfo(topUpState);
    }

    @Override
    public Observable<Response<PayResponse>> updatePaymentInfo(TopUpState topUpState) {
        return remoteApi.updatePaymentInfo(topUpState);
    }

    @Override
    public Observable<Response<Void>> cancelPaymentInfo() {
        return remoteApi.cancelPaymentInfo();
    }

    @Override
    public Observable<Response<Void>> recordLastPayment() {
        return remoteApi.recordLastPayment();
    }

    /**
     * Bundle payment has four variants. Each takes either a PaymentDataRequest or an
     * AutomaticPaymentRequest, and either returns a PayResponse (the WithResult methods) or only a
     * status (Void).
     */
    @Override
    public Observable<Response<PayResponse>> payBundleWithResult(PaymentDataRequest paymentDataRequest) {
        return remoteApi.payBundleWithResult(paymentDataRequest);
    }

    @Override
    public Observable<Response<PayResponse>> payBundleAutomaticWithResult(
            AutomaticPaymentRequest automaticPaymentRequest) {

        return remoteApi.payBundleAutomaticWithResult(automaticPaymentRequest);
    }

    @Override
    public Observable<Response<Void>> payBundle(PaymentDataRequest paymentDataRequest) {
        return remoteApi.payBundle(paymentDataRequest);
    }

    @Override
    public Observable<Response<Void>> payBundleAutomatic(AutomaticPaymentRequest automaticPayRequest) {
        return remoteApi.payBundleAutomatic(automaticPayRequest);
    }

    /**
     * The over-age flag uses BooleanBody both ways: it is sent bare, and read back inside a
     * ResponseBody.
     */
    @Override
    public Observable<Response<Void>> updateOverAge(BooleanBody overAge) {
        return remoteApi.updateOverAge(overAge);
    }

    @Override
    public Observable<Response<ResponseBody<BooleanBody>>> getOverAge() {
        return remoteApi.getOverAge();
    }

    @Override
    public Observable<Response<Void>> createRecurringTopUp(RecurredTopUpRequest recurredTopUpRequest) {
        return remoteApi.createRecurringTopUp(recurredTopUpRequest);
    }

    /**
     * Takes no argument, unlike cancelRecurringBundle, which needs an id.
     */
    @Override
    public Observable<Response<Void>> cancelRecurringTopUp() {
        return remoteApi.cancelRecurringTopUp();
    }

    @Override
    public Observable<Response<Void>> createRecurringBundle(
            RecurringBundleRequest recurringBundleRequest) {

        return remoteApi.createRecurringBundle(recurringBundleRequest);
    }

    @Override
    public Observable<Response<Void>> cancelRecurringBundle(int recurringBundleCancelId) {
        return remoteApi.cancelRecurringBundle(recurringBundleCancelId);
    }

    @Override
    public Observable<Response<Void>> redeemVoucher(VoucherRequest voucherRequest) {
        return remoteApi.redeemVoucher(voucherRequest);
    }

    /**
     * Each getter reads sessionStorage on every call and nothing is cached here, so a value
     * written through any path is seen on the next read.
     */
    @Override
    public String getAccessToken() {
        return sessionStorage.getAccessToken();
    }

    @Override
    public String getRefreshToken() {
        return sessionStorage.getRefreshToken();
    }

    @Override
    public String getMobileNumber() {
        return sessionStorage.getMobileNumber();
    }

    /**
     * The single-value setters change one entry and leave the others as they were, unlike
     * saveSession and clearSession.
     */
    @Override
    public void setRefreshToken(String refreshToken) {
        sessionStorage.setRefreshToken(refreshToken);
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        sessionStorage.setMobileNumber(mobileNumber);
    }

    @Override
    public void setAccessToken(String accessToken) {
        sessionStorage.setAccessToken(accessToken);
    }

    @Override
    public void setTokenType(String tokenType) {
        sessionStorage.setTokenType(tokenType);
    }

    @Override
    public void setExpiresIn(String expiresIn) {
        sessionStorage.setExpiresIn(expiresIn);
    }
}
