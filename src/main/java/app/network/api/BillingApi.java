/*
 * Declares the billing, PIN, registration, tariff, history and banner calls the app makes. Each
 * returns an RxJava Observable of a Retrofit Response, so callers see the HTTP status along with
 * the body. BillingApiImpl implements it by forwarding each method to BillingRetrofitApi,
 * sometimes after wrapping plain arguments into request objects. For requests built through that
 * class, the HTTP verb, path and query names come from BillingRetrofitApi's annotations. Methods
 * typed Response<Void> give no body to read, so their outcome is the status alone.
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

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Callers depend on this type rather than on BillingRetrofitApi; BillingApiFactory builds the
 * BillingApiImpl behind it.
 */
public interface BillingApi {

    /**
     * topupId becomes the topupId query on topup/payment-method; getAllTopUpPaymentMethods calls
     * the same path without it.
     */
    Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getTopUpPaymentMethods(int topupId);

    Observable<Response<Void>> cancelRecurringTopUp();

    /**
     * closeMobileBanner and requestMobileBannerMoreInfo POST to the same mobile-banner/{id} path;
     * only the body type differs between them.
     */
    Observable<Response<Void>> closeMobileBanner(@Path("mobile_banner_id") int mobileBannerId, MobileBannerCloseRequest request);

    Observable<Response<Void>> requestMobileBannerMoreInfo(@Path("mobile_banner_id") int mobileBannerId, MobileBannerMoreInfoRequest request);

    /**
     * page is passed through unchanged, showDetails is sent as 1 or 0, and BillingApiImpl adds a
     * fixed querydata of 50.
     */
    Observable<Response<HistoryResponse>> getHistory(int page, boolean showDetails, String timeZone);

    Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getBundlePaymentMethods(long bundleId);

    /**
     * payTopUp and payTopUpWithData share the topup/pay endpoint: this one sends an
     * AutomaticPaymentRequest and drops the body, the other sends a PaymentDataRequest and parses
     * a PayResponse.
     */
    Observable<Response<Void>> payTopUp(AutomaticPaymentRequest request);

    Observable<Response<Void>> changeTariff(@Body ChangeTariffRequest request);

    /**
     * payBundle, payBundleWithResult, payBundleAutomatic and payBundleAutomaticWithResult all POST
     * to bundle/pay; they differ in request type and in whether a PayResponse is parsed.
     */
    Observable<Response<Void>> payBundle(PaymentDataRequest request);

    Observable<Response<PayResponse>> forgottenPin(PinForgottenRequest request);

    Observable<Response<Void>> updatePin(PinUpdateRequest request);

    Observable<Response<Void>> createRecurringTopUp(RecurredTopUpRequest request);

    Observable<Response<Void>> createRecurringBundle(@Body RecurringBundleRequest request);

    /**
     * The bare token is wrapped in a RefreshTokenRequest; TokenRefreshApi offers the same request
     * as a Call.
     */
    Observable<Response<TokenResponse>> refreshToken(String refreshToken);

    /**
     * msisdn and smsCode go into a RegistrationRequest together with the fixed value "11";
     * requestRegistration builds the same request without the code.
     */
    Observable<Response<TokenResponse>> verifyRegistration(String msisdn, String smsCode);

    /**
     * Only paymentMethodId and paymentMethodOptionId of topUpState reach the server. updatePaymentInfo sends the
     * same two fields.
     */
    Observable<Response<PayResponse>> createPaymentInfo(TopUpState topUpState);

    Observable<Response<Void>> redeemVoucher(VoucherRequest request);

    Observable<Response<Void>> updateOverAge(@Body BooleanBody request);

    Observable<Response<HistorySummaryResponse>> getHistorySummary(String timeZone);

    /**
     * lowAmount goes out as the lowAmount query, written as true or false.
     */
    Observable<Response<ResponseBody<ArrayList<BrandTopUpResponse>>>> getBrandTopUps(boolean lowAmount);

    Observable<Response<ResponseBody<BooleanBody>>> getOverAge();

    /**
     * id is sent as a query parameter on a DELETE to subscriber/recurring-bundle.
     */
    Observable<Response<Void>> cancelRecurringBundle(int id);

    Observable<Response<PayResponse>> payBundleAutomaticWithResult(AutomaticPaymentRequest request);

    Observable<Response<PayResponse>> payTopUpWithData(PaymentDataRequest request);

    Observable<Response<Void>> cancelPaymentInfo();

    Observable<Response<Void>> recordLastPayment();

    /**
     * Sends only paymentMethodId and paymentMethodOptionId, as createPaymentInfo does, but with
     * PUT instead of POST.
     */
    Observable<Response<PayResponse>> updatePaymentInfo(TopUpState topUpState);

    /**
     * createPin, validatePin and verifyPin each wrap the pin in a PinRequest and post it to
     * pin/create, pin/validate and pin/verify respectively.
     */
    Observable<Response<Void>> createPin(String pin);

    Observable<Response<ResponseBody<MainBalanceResponse>>> getMainBalance();

    Observable<Response<MobileBannerResponse>> getMobileBanner(@Query("brandId") int brandId);

    Observable<Response<Void>> payBundleAutomatic(AutomaticPaymentRequest request);

    Observable<Response<PayResponse>> payBundleWithResult(PaymentDataRequest request);

    Observable<Response<Void>> validatePin(String pin);

    Observable<Response<SubscriberPaymentInfoResponse>> getSubscriberPaymentInfo();

    Observable<Response<Void>> verifyPin(String pin);

    Observable<Response<SubsriberRecurringInfoResponse>> getSubscriberRecurringInfo();

    Observable<Response<ResponseBody<ArrayList<BrandRecurredPeriods>>>> getBrandRecurredPeriods();

    Observable<Response<SubscriberDetailsResponse>> getSubscriberDetails();

    Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getAllTopUpPaymentMethods();

    /**
     * The reply body is parsed as a String rather than a model type.
     */
    Observable<Response<String>> requestRegistration(String msisdn);

    Observable<Response<ResponseBody<ArrayList<BrandBundleResponse>>>> getBrandBundles();

    Observable<Response<ResponseBody<ArrayList<TariffResponse>>>> getTariffs();

    Observable<Response<TariffResponse>> getCurrentTariff();

    Observable<Response<HasPinResponse>> getHasPin();
}
