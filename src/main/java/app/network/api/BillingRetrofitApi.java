/*
 * Declares the HTTP shape of each billing call for Retrofit: verb, relative path, query names and
 * body. BillingApiImpl is the only caller shown and adds argument shaping on top. Several paths
 * serve more than one method: bundle/pay and topup/pay take different body types,
 * mobile-banner/{id} takes two, and subscriber/payment-info and subscriber/over-age are split by
 * verb. Because each return type wraps a Response, an HTTP error status arrives as a normal
 * emission that callers must check, not as an Observable error.
 */
package app.network.api;

import app.network.model.BooleanBody;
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
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves each against the base URL's path rather than
 * its root.
 */
public interface BillingRetrofitApi {

    /**
     * Same path as getAllTopUpPaymentMethods; only this one adds the topupId query.
     */
    @GET("topup/payment-method")
    Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getTopUpPaymentMethods(@Query("topupId") int topupId);

    @DELETE("topup/recurring")
    Observable<Response<Void>> cancelRecurringTopUp();

    /**
     * The id fills the {mobile_banner_id} segment; requestMobileBannerMoreInfo POSTs to the same
     * URL, so the two differ only in their body.
     */
    @POST("mobile-banner/{mobile_banner_id}")
    Observable<Response<Void>> closeMobileBanner(@Path("mobile_banner_id") int mobileBannerId, @Body MobileBannerCloseRequest request);

    @POST("mobile-banner/{mobile_banner_id}")
    Observable<Response<Void>> requestMobileBannerMoreInfo(@Path("mobile_banner_id") int mobileBannerId, @Body MobileBannerMoreInfoRequest request);

    /**
     * The query keys come from the @Query annotations, not the parameter names. querydata and
     * showDetails are ints; BillingApiImpl always sends 50 for querydata and 1 or 0 for
     * showDetails.
     */
    @GET("history")
    Observable<Response<HistoryResponse>> getHistory(@Query("page") int page, @Query("querydata") int queryData, @Query("showDetails") int showDetails, @Query("timeZone") String timeZone);

    @GET("bundle/payment-method")
    Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getBundlePaymentMethods(@Query("bundleId") long bundleId);

    /**
     * topup/pay is shared with payTopUpWithData; this variant sends AutomaticPaymentRequest and
     * declares a Void body, so any response content is dropped.
     */
    @POST("topup/pay")
    Observable<Response<Void>> payTopUp(@Body AutomaticPaymentRequest request);

    @POST("tariff/change-plan")
    Observable<Response<Void>> changeTariff(@Body ChangeTariffRequest request);

    /**
     * Four methods POST to bundle/pay: this one and payBundleWithResult send PaymentDataRequest,
     * while payBundleAutomatic and payBundleAutomaticWithResult send AutomaticPaymentRequest. The
     * WithResult pair parse a PayResponse and the others drop the body.
     */
    @POST("bundle/pay")
    Observable<Response<Void>> payBundle(@Body PaymentDataRequest request);

    @POST("pin/forgotten")
    Observable<Response<PayResponse>> forgottenPin(@Body PinForgottenRequest request);

    @POST("pin/verify")
    Observable<Response<Void>> verifyPin(@Body PinRequest request);

    @POST("pin/update")
    Observable<Response<Void>> updatePin(@Body PinUpdateRequest request);

    @POST("topup/recurring")
    Observable<Response<Void>> createRecurringTopUp(@Body RecurredTopUpRequest request);

    @POST("bundle/recurring")
    Observable<Response<Void>> createRecurringBundle(@Body RecurringBundleRequest request);

    /**
     * TokenRefreshApi declares the same path and body type but returns a Call.
     */
    @POST("refresh")
    Observable<Response<TokenResponse>> refreshToken(@Body RefreshTokenRequest request);

    /**
     * verify and register both take RegistrationRequest; BillingApiImpl fills in the SMS code only
     * for this one.
     */
    @POST("verify")
    Observable<Response<TokenResponse>> verifyRegistration(@Body RegistrationRequest request);

    /**
     * "subscriber/payment-info" carries four methods, told apart only by annotation: @POST creates,
     * @PUT updates, @GET reads, @DELETE cancels.
     */
    @POST("subscriber/payment-info")
    Observable<Response<PayResponse>> createPaymentInfo(@Body SubscriberPaymentInfoRequest request);

    @POST("voucher")
    Observable<Response<Void>> redeemVoucher(@Body VoucherRequest request);

    /**
     * PUT writes subscriber/over-age and GET reads it; the write sends a bare BooleanBody, while
     * the read wraps it in ResponseBody.
     */
    @PUT("subscriber/over-age")
    Observable<Response<Void>> updateOverAge(@Body BooleanBody body);

    @GET("history/current-month")
    Observable<Response<HistorySummaryResponse>> getHistorySummary(@Query("timeZone") String timeZone);

    /**
     * Retrofit writes the boolean as lowAmount=true or lowAmount=false.
     */
    @GET("brand/top-up")
    Observable<Response<ResponseBody<ArrayList<BrandTopUpResponse>>>> getBrandTopUps(@Query("lowAmount") boolean lowAmount);

    @GET("subscriber/over-age")
    Observable<Response<ResponseBody<BooleanBody>>> getOverAge();

    /**
     * The DELETE carries the id in the query string, not the path, and sends no body.
     */
    @DELETE("subscriber/recurring-bundle")
    Observable<Response<Void>> cancelRecurringBundle(@Query("id") int id);

    @POST("bundle/pay")
    Observable<Response<PayResponse>> payBundleAutomaticWithResult(@Body AutomaticPaymentRequest request);

    @POST("topup/pay")
    Observable<Response<PayResponse>> payTopUpWithData(@Body PaymentDataRequest request);

    @POST("pin/validate")
    Observable<Response<Void>> validatePin(@Body PinRequest pin);

    /**
     * Unlike verify, which returns a TokenResponse, the reply here is declared as a String.
     */
    @POST("register")
    Observable<Response<String>> requestRegistration(@Body RegistrationRequest request);

    /**
     * Same body type as createPaymentInfo; only the verb differs.
     */
    @PUT("subscriber/payment-info")
    Observable<Response<PayResponse>> updatePaymentInfo(@Body SubscriberPaymentInfoRequest request);

    /**
     * The balance comes wrapped in ResponseBody, like the list endpoints, while
     * getSubscriberDetails returns its model directly.
     */
    @GET("main-balance")
    Observable<Response<ResponseBody<MainBalanceResponse>>> getMainBalance();

    @GET("mobile-banner")
    Observable<Response<MobileBannerResponse>> getMobileBanner(@Query("brandId") int brandId);

    @POST("bundle/pay")
    Observable<Response<Void>> payBundleAutomatic(@Body AutomaticPaymentRequest request);

    @POST("bundle/pay")
    Observable<Response<PayResponse>> payBundleWithResult(@Body PaymentDataRequest request);

    /**
     * pin/create, pin/validate and pin/verify all take the same PinRequest body.
     */
    @POST("pin/create")
    Observable<Response<Void>> createPin(@Body PinRequest pin);

    @GET("subscriber/payment-info")
    Observable<Response<SubscriberPaymentInfoResponse>> getSubscriberPaymentInfo();

    @GET("subscriber/recurring-info")
    Observable<Response<SubsriberRecurringInfoResponse>> getSubscriberRecurringInfo();

    @GET("brand/recurred-periods")
    Observable<Response<ResponseBody<ArrayList<BrandRecurredPeriods>>>> getBrandRecurredPeriods();

    @DELETE("subscriber/payment-info")
    Observable<Response<Void>> cancelPaymentInfo();

    /**
     * POST with neither body nor query, so the request holds nothing beyond the URL and the
     * headers the client adds.
     */
    @POST("subscriber/last-payment")
    Observable<Response<Void>> recordLastPayment();

    @GET("subscriber/details")
    Observable<Response<SubscriberDetailsResponse>> getSubscriberDetails();

    /**
     * No topupId query here, unlike getTopUpPaymentMethods on the same path.
     */
    @GET("topup/payment-method")
    Observable<Response<ResponseBody<ArrayList<PaymentMethodResponse>>>> getAllTopUpPaymentMethods();

    @GET("brand/bundle")
    Observable<Response<ResponseBody<ArrayList<BrandBundleResponse>>>> getBrandBundles();

    @GET("tariff")
    Observable<Response<ResponseBody<ArrayList<TariffResponse>>>> getTariffs();

    /**
     * Returns a single TariffResponse unwrapped, while getTariffs returns a list inside
     * ResponseBody.
     */
    @GET("subscriber/current-tariff")
    Observable<Response<TariffResponse>> getCurrentTariff();

    @GET("pin/has-pin")
    Observable<Response<HasPinResponse>> getHasPin();

}
