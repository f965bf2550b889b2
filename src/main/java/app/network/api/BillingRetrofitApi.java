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

import l.c0;
import l.k0.l_2;
import l.k0.m;
import l.k0.p;
import l.k0.q;

/**
 * Endpoint declarations, with paths relative to one base. Several paths are shared, and then only
 * the annotation, the body type or the declared result tells the methods apart. Changing a shared
 * path means changing every method that uses it.
 */
public interface BillingRetrofitApi {

    @l.k0.e_2("topup/payment-method")
    f.b.e_2<c0<ResponseBody<ArrayList<PaymentMethodResponse>>>> getTopUpPaymentMethods(@q("topupId") int topupId);

    /**
     * Same path as createRecurringTopUp, with a different annotation. Recurring bundles are
     * cancelled on "subscriber/recurring-bundle" instead, with the id as a query value.
     */
    @l.k0.b("topup/recurring")
    f.b.e_2<c0<Void>> cancelRecurringTopUp();

    /**
     * Same annotation and path as requestMobileBannerMoreInfo; only the body type differs.
     */
    @l_2("mobile-banner/{mobile_banner_id}")
    f.b.e_2<c0<Void>> closeMobileBanner(@p("mobile_banner_id") int mobileBannerId, @l.k0.a MobileBannerCloseRequest request);

    @l_2("mobile-banner/{mobile_banner_id}")
    f.b.e_2<c0<Void>> requestMobileBannerMoreInfo(@p("mobile_banner_id") int mobileBannerId, @l.k0.a MobileBannerMoreInfoRequest request);

    /**
     * The query keys come from the q annotations, not the parameter names. querydata and
     * showDetails are ints; BillingApiImpl always sends 50 for querydata and 1 or 0 for
     * showDetails.
     */
    @l.k0.e_2("history")
    f.b.e_2<c0<HistoryResponse>> getHistory(@q("page") int page, @q("querydata") int quecrydata, @q("showDetails") int showDetails, @q("timeZone") String timeZone);

    @l.k0.e_2("bundle/payment-method")
    f.b.e_2<c0<ResponseBody<ArrayList<PaymentMethodResponse>>>> getBundlePaymentMethods(@q("bundleId") long bundleId);

    @l_2("topup/pay")
    f.b.e_2<c0<Void>> payTopUp(@l.k0.a AutomaticPaymentRequest request);

    @l_2("tariff/change-plan")
    f.b.e_2<c0<Void>> changeTariff(@l.k0.a ChangeTariffRequest request);

    @l_2("bundle/pay")
    f.b.e_2<c0<Void>> payBundle(@l.k0.a PaymentDataRequest request);

    @l_2("pin/forgotten")
    f.b.e_2<c0<PayResponse>> forgottenPin(@l.k0.a PinForgottenRequest request);

    @l_2("pin/verify")
    f.b.e_2<c0<Void>> verifyPin(@l.k0.a PinRequest request);

    @l_2("pin/update")
    f.b.e_2<c0<Void>> updatePin(@l.k0.a PinUpdateRequest request);

    @l_2("topup/recurring")
    f.b.e_2<c0<Void>> createRecurringTopUp(@l.k0.a RecurredTopUpRequest request);

    @l_2("bundle/recurring")
    f.b.e_2<c0<Void>> createRecurringBundle(@l.k0.a RecurringBundleRequest request);

    /**
     * TokenRefreshApi declares the same path and body type with a different return type.
     */
    @l_2("refresh")
    f.b.e_2<c0<TokenResponse>> refreshToken(@l.k0.a RefreshTokenRequest request);

    @l_2("verify")
    f.b.e_2<c0<TokenResponse>> verifyRegistration(@l.k0.a RegistrationRequest request);

    /**
     * "subscriber/payment-info" carries four methods, told apart only by annotation: l_2 creates,
     * m updates, e_2 reads, l.k0.b cancels.
     */
    @l_2("subscriber/payment-info")
    f.b.e_2<c0<PayResponse>> createPaymentInfo(@l.k0.a SubscriberPaymentInfoRequest request);

    @l_2("voucher")
    f.b.e_2<c0<Void>> redeemVoucher(@l.k0.a VoucherRequest request);

    @m("subscriber/over-age")
    f.b.e_2<c0<Void>> updateOverAge(@l.k0.a BooleanBody body);

    @l.k0.e_2("history/current-month")
    f.b.e_2<c0<HistorySummaryResponse>> getHistorySummary(@q("timeZone") String timeZone);

    @l.k0.e_2("brand/top-up")
    f.b.e_2<c0<ResponseBody<ArrayList<BrandTopUpResponse>>>> getBrandTopUps(@q("lowAmount") boolean lowAmount);

    @l.k0.e_2("subscriber/over-age")
    f.b.e_2<c0<ResponseBody<BooleanBody>>> getOverAge();

    @l.k0.b("subscriber/recurring-bundle")
    f.b.e_2<c0<Void>> cancelRecurringBundle(@q("id") int id);

    @l_2("bundle/pay")
    f.b.e_2<c0<PayResponse>> payBundleAutomaticWithResult(@l.k0.a AutomaticPaymentRequest request);

    @l_2("topup/pay")
    f.b.e_2<c0<PayResponse>> payTopUpWithData(@l.k0.a PaymentDataRequest request);

    @l_2("pin/validate")
    f.b.e_2<c0<Void>> validatePin(@l.k0.a PinRequest pin);

    /**
     * register and verify both take a RegistrationRequest; only verify fills in the SMS code.
     */
    @l_2("register")
    f.b.e_2<c0<String>> requestRegistration(@l.k0.a RegistrationRequest request);

    @m("subscriber/payment-info")
    f.b.e_2<c0<PayResponse>> updatePaymentInfo(@l.k0.a SubscriberPaymentInfoRequest request);

    @l.k0.e_2("main-balance")
    f.b.e_2<c0<ResponseBody<MainBalanceResponse>>> getMainBalance();

    @l.k0.e_2("mobile-banner")
    f.b.e_2<c0<MobileBannerResponse>> getMobileBanner(@q("brandId") int brandId);

    /**
     * "bundle/pay" is used by payBundle, payBundleWithResult, payBundleAutomatic and
     * payBundleAutomaticWithResult. That is two body types, each with a Void and a PayResponse
     * variant.
     */
    @l_2("bundle/pay")
    f.b.e_2<c0<Void>> payBundleAutomatic(@l.k0.a AutomaticPaymentRequest request);

    @l_2("bundle/pay")
    f.b.e_2<c0<PayResponse>> payBundleWithResult(@l.k0.a PaymentDataRequest request);

    @l_2("pin/create")
    f.b.e_2<c0<Void>> createPin(@l.k0.a PinRequest pin);

    @l.k0.e_2("subscriber/payment-info")
    f.b.e_2<c0<SubscriberPaymentInfoResponse>> getSubscriberPaymentInfo();

    @l.k0.e_2("subscriber/recurring-info")
    f.b.e_2<c0<SubsriberRecurringInfoResponse>> getSubscriberRecurringInfo();

    @l.k0.e_2("brand/recurred-periods")
    f.b.e_2<c0<ResponseBody<ArrayList<BrandRecurredPeriods>>>> getBrandRecurredPeriods();

    @l.k0.b("subscriber/payment-info")
    f.b.e_2<c0<Void>> cancelPaymentInfo();

    @l_2("subscriber/last-payment")
    f.b.e_2<c0<Void>> recordLastPayment();

    @l.k0.e_2("subscriber/details")
    f.b.e_2<c0<SubscriberDetailsResponse>> getSubscriberDetails();

    /**
     * Same path as getTopUpPaymentMethods, sent without the topupId query value.
     */
    @l.k0.e_2("topup/payment-method")
    f.b.e_2<c0<ResponseBody<ArrayList<PaymentMethodResponse>>>> getAllTopUpPaymentMethods();

    @l.k0.e_2("brand/bundle")
    f.b.e_2<c0<ResponseBody<ArrayList<BrandBundleResponse>>>> getBrandBundles();

    @l.k0.e_2("tariff")
    f.b.e_2<c0<ResponseBody<ArrayList<TariffResponse>>>> getTariffs();

    @l.k0.e_2("subscriber/current-tariff")
    f.b.e_2<c0<TariffResponse>> getCurrentTariff();

    @l.k0.e_2("pin/has-pin")
    f.b.e_2<c0<HasPinResponse>> getHasPin();

}
