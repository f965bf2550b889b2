/*
 * Implements BillingApi as a thin adapter over the Retrofit interface held in retrofitApi. Most
 * methods pass their arguments straight through and return the Observable unchanged. A few shape
 * the arguments first: PIN strings and refresh tokens are wrapped in request objects, and
 * registration requests get a fixed "11" value. History gets a fixed querydata of 50 and
 * showDetails as 1 or 0, and the payment-info calls pull two ids out of a TopUpState as strings.
 * No method subscribes, retries or maps results, so threading and error handling rest with the
 * caller.
 */
package app.network.api;

import app.network.model.BooleanBody;
import app.network.model.TopUpState;
import com.code.splitters.alphacomm.data.model.api.request.AutomaticPaymentRequest;
import com.code.splitters.alphacomm.data.model.api.request.ChangeTariffRequest;
import com.code.splitters.alphacomm.data.model.api.request.MobileBannerCloseRequest;
import com.code.splitters.alphacomm.data.model.api.request.MobileBannerMoreInfoRequest;
import com.code.splitters.alphacomm.data.model.api.request.PaymentDataRequest;
import com.code.splitters.alphacomm.data.model.api.request.PinForgottenRequest;
import com.code.splitters.alphacomm.data.model.api.request.PinRequest;
import com.code.splitters.alphacomm.data.model.api.request.PinUpdateRequest;
import com.code.splitters.alphacomm.data.model.api.request.RecurredTopUpRequest;
import com.code.splitters.alphacomm.data.model.api.request.RecurringBundleRequest;
import com.code.splitters.alphacomm.data.model.api.request.RefreshTokenRequest;
import com.code.splitters.alphacomm.data.model.api.request.RegistrationRequest;
import com.code.splitters.alphacomm.data.model.api.request.SubscriberPaymentInfoRequest;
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

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.Response;

public class BillingApiImpl implements BillingApi {

    /**
     * Read on each call rather than captured, so every method uses whatever instance the field
     * holds at that moment; a null here fails only when a method is first called, with
     * NullPointerException.
     */
    public BillingRetrofitApi retrofitApi;

    /**
     * Stores the Retrofit client without checks; BillingApiFactory passes the instance its
     * provider returns.
     */
    public BillingApiImpl(BillingRetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

    @Override
    public Observable<Response<Void>> cancelRecurringTopUp() {
        return retrofitApi.cancelRecurringTopUp();
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getTopUpPaymentMethods(int topUpId) {
        // topUpId is sent as the topupId query; getAllTopUpPaymentMethods calls the same path with
        // no query.
        return retrofitApi.getTopUpPaymentMethods(topUpId);
    }

    @Override
    public Observable<Response<Void>> closeMobileBanner(int mobileBannerId, MobileBannerCloseRequest request) {
        // Both banner calls target the same URL; the id fills the {mobile_banner_id} segment in
        // BillingRetrofitApi.
        return retrofitApi.closeMobileBanner(mobileBannerId, request);
    }

    @Override
    public Observable<Response<Void>> requestMobileBannerMoreInfo(int mobileBannerId, MobileBannerMoreInfoRequest request) {
        return retrofitApi.requestMobileBannerMoreInfo(mobileBannerId, request);
    }

    @Override
    public Observable<Response<HistoryResponse>> getHistory(int page, boolean showDetails, String timeZone) {
        // The boolean is mapped to an int because the endpoint's showDetails query is typed int,
        // and querydata is always 50 whatever the caller wants. Example: getHistory(2, true,
        // "UTC") requests history?page=2&querydata=50&showDetails=1&timeZone=UTC, and passing
        // false instead gives showDetails=0.
        return retrofitApi.getHistory(page, 50, showDetails ? 1 : 0, timeZone);
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getBundlePaymentMethods(long bundleId) {
        // bundleId is a long here and is sent as the bundleId query on bundle/payment-method.
        return retrofitApi.getBundlePaymentMethods(bundleId);
    }

    @Override
    public Observable<Response<Void>> payTopUp(AutomaticPaymentRequest request) {
        return retrofitApi.payTopUp(request);
    }

    @Override
    public Observable<Response<Void>> changeTariff(ChangeTariffRequest request) {
        return retrofitApi.changeTariff(request);
    }

    @Override
    public Observable<Response<Void>> payBundle(PaymentDataRequest request) {
        return retrofitApi.payBundle(request);
    }

    @Override
    public Observable<Response<PayResponse>> forgottenPin(PinForgottenRequest request) {
        return retrofitApi.forgottenPin(request);
    }

    @Override
    public Observable<Response<Void>> verifyPin(String pin) {
        // Wraps the raw pin in a PinRequest so it is serialized as a body object for pin/verify;
        // createPin and validatePin do the same for their own paths.
        return retrofitApi.verifyPin(new PinRequest(pin));
    }

    @Override
    public Observable<Response<Void>> updatePin(PinUpdateRequest request) {
        return retrofitApi.updatePin(request);
    }

    @Override
    public Observable<Response<Void>> createRecurringTopUp(RecurredTopUpRequest request) {
        return retrofitApi.createRecurringTopUp(request);
    }

    @Override
    public Observable<Response<Void>> createRecurringBundle(RecurringBundleRequest request) {
        return retrofitApi.createRecurringBundle(request);
    }

    @Override
    public Observable<Response<TokenResponse>> refreshToken(String refreshToken) {
        // The caller passes the bare refresh token, which is wrapped in RefreshTokenRequest, the
        // body type BillingRetrofitApi.refreshToken expects.
        return retrofitApi.refreshToken(new RefreshTokenRequest(refreshToken));
    }

    @Override
    public Observable<Response<TokenResponse>> verifyRegistration(String msisdn, String smsCode) {
        // The three-argument RegistrationRequest carries msisdn, the fixed "11" and the SMS code
        // in that order; requestRegistration sends the same "11" with no code, so both calls carry
        // the same fixed value.
        return retrofitApi.verifyRegistration(new RegistrationRequest(msisdn, "11", smsCode));
    }

    @Override
    public Observable<Response<PayResponse>> createPaymentInfo(TopUpState topUpState) {
        // Both fields are turned into strings with String.valueOf; if paymentMethodId is 7 and
        // paymentMethodOptionId is 3, the request carries "7" and "3". No other TopUpState field is sent. A
        // null topUpState throws NullPointerException here, before any request is built.
        return retrofitApi.createPaymentInfo(new SubscriberPaymentInfoRequest(String.valueOf(topUpState.paymentMethodId), String.valueOf(topUpState.paymentMethodOptionId)));
    }

    @Override
    public Observable<Response<Void>> redeemVoucher(VoucherRequest request) {
        return retrofitApi.redeemVoucher(request);
    }

    @Override
    public Observable<Response<Void>> updateOverAge(BooleanBody request) {
        return retrofitApi.updateOverAge(request);
    }

    @Override
    public Observable<Response<HistorySummaryResponse>> getHistorySummary(String timeZone) {
        return retrofitApi.getHistorySummary(timeZone);
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<BrandTopUpResponse>>>> getBrandTopUps(boolean lowAmount) {
        // The boolean is passed on as it is, so Retrofit writes lowAmount=true or lowAmount=false,
        // unlike getHistory's showDetails, which is turned into 1 or 0 first.
        return retrofitApi.getBrandTopUps(lowAmount);
    }

    @Override
    public Observable<Response<ResponseBody<BooleanBody>>> getOverAge() {
        return retrofitApi.getOverAge();
    }

    @Override
    public Observable<Response<Void>> cancelRecurringBundle(int id) {
        return retrofitApi.cancelRecurringBundle(id);
    }

    @Override
    public Observable<Response<PayResponse>> payBundleAutomaticWithResult(AutomaticPaymentRequest request) {
        // Same bundle/pay endpoint as payBundleAutomatic, but the response body is parsed as a
        // PayResponse instead of being dropped.
        return retrofitApi.payBundleAutomaticWithResult(request);
    }

    @Override
    public Observable<Response<PayResponse>> payTopUpWithData(PaymentDataRequest request) {
        // Same topup/pay endpoint as payTopUp, but it sends a PaymentDataRequest and parses a
        // PayResponse.
        return retrofitApi.payTopUpWithData(request);
    }

    @Override
    public Observable<Response<Void>> validatePin(String pin) {
        // Same PinRequest wrapping as verifyPin, posted to pin/validate.
        return retrofitApi.validatePin(new PinRequest(pin));
    }

    @Override
    public Observable<Response<Void>> createPin(String pin) {
        // Same PinRequest wrapping, posted to pin/create.
        return retrofitApi.createPin(new PinRequest(pin));
    }

    @Override
    public Observable<Response<ResponseBody<MainBalanceResponse>>> getMainBalance() {
        return retrofitApi.getMainBalance();
    }

    @Override
    public Observable<Response<MobileBannerResponse>> getMobileBanner(int brandId) {
        return retrofitApi.getMobileBanner(brandId);
    }

    @Override
    public Observable<Response<Void>> payBundleAutomatic(AutomaticPaymentRequest request) {
        return retrofitApi.payBundleAutomatic(request);
    }

    @Override
    public Observable<Response<PayResponse>> payBundleWithResult(PaymentDataRequest request) {
        return retrofitApi.payBundleWithResult(request);
    }

    @Override
    public Observable<Response<PayResponse>> updatePaymentInfo(TopUpState topUpState) {
        // Builds the same two-string SubscriberPaymentInfoRequest as createPaymentInfo, but the
        // Retrofit method PUTs it to subscriber/payment-info; a null topUpState throws
        // NullPointerException before any request exists.
        return retrofitApi.updatePaymentInfo(new SubscriberPaymentInfoRequest(String.valueOf(topUpState.paymentMethodId), String.valueOf(topUpState.paymentMethodOptionId)));
    }

    @Override
    public Observable<Response<Void>> cancelPaymentInfo() {
        // DELETE on subscriber/payment-info, the same path that createPaymentInfo and
        // updatePaymentInfo write to, sent with no body.
        return retrofitApi.cancelPaymentInfo();
    }

    @Override
    public Observable<Response<Void>> recordLastPayment() {
        // Posts with no body and no parameters.
        return retrofitApi.recordLastPayment();
    }

    @Override
    public Observable<Response<SubsriberRecurringInfoResponse>> getSubscriberRecurringInfo() {
        return retrofitApi.getSubscriberRecurringInfo();
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<BrandRecurredPeriods>>>> getBrandRecurredPeriods() {
        return retrofitApi.getBrandRecurredPeriods();
    }

    @Override
    public Observable<Response<SubscriberDetailsResponse>> getSubscriberDetails() {
        return retrofitApi.getSubscriberDetails();
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getAllTopUpPaymentMethods() {
        return retrofitApi.getAllTopUpPaymentMethods();
    }

    @Override
    public Observable<Response<String>> requestRegistration(String msisdn) {
        // Uses the two-argument RegistrationRequest, so no SMS code is sent; the fixed "11"
        // matches verifyRegistration, and the reply is parsed as a String.
        return retrofitApi.requestRegistration(new RegistrationRequest(msisdn, "11"));
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<BrandBundleResponse>>>> getBrandBundles() {
        return retrofitApi.getBrandBundles();
    }

    @Override
    public Observable<Response<ResponseBody<ArrayList<TariffResponse>>>> getTariffs() {
        return retrofitApi.getTariffs();
    }

    @Override
    public Observable<Response<TariffResponse>> getCurrentTariff() {
        // Returns one TariffResponse directly, while getTariffs returns a list inside
        // ResponseBody.
        return retrofitApi.getCurrentTariff();
    }

    @Override
    public Observable<Response<HasPinResponse>> getHasPin() {
        return retrofitApi.getHasPin();
    }

    @Override
    public Observable<Response<SubscriberPaymentInfoResponse>> getSubscriberPaymentInfo() {
        return retrofitApi.getSubscriberPaymentInfo();
    }

}
