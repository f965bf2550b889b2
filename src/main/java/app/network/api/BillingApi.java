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

import l.c0;
import l.k0.p;
import l.k0.q;

/**
 * Calls the app makes for billing, PIN, registration and tokens. Unlike BillingRetrofitApi,
 * several methods here take plain values (strings, a boolean, a TopUpState), and BillingApiImpl
 * builds the request bodies from them.
 */
public interface BillingApi {

    /**
     * Same endpoint as getAllTopUpPaymentMethods, narrowed by topupId.
     */
    f.b.e_2<c0<ResponseBody<ArrayList<PaymentMethodResponse>>>> getTopUpPaymentMethods(int topupId);

    f.b.e_2<c0<Void>> cancelRecurringTopUp();

    f.b.e_2<c0<Void>> closeMobileBanner(@p("mobile_banner_id") int mobileBannerId, MobileBannerCloseRequest request);

    f.b.e_2<c0<Void>> requestMobileBannerMoreInfo(@p("mobile_banner_id") int mobileBannerId, MobileBannerMoreInfoRequest request);

    /**
     * showDetails is a boolean here, but the endpoint receives it as 1 or 0. A fixed querydata
     * value is also added, and callers cannot set it.
     */
    f.b.e_2<c0<HistoryResponse>> getHistory(int page, boolean showDetails, String timeZone);

    f.b.e_2<c0<ResponseBody<ArrayList<PaymentMethodResponse>>>> getBundlePaymentMethods(long bundleId);

    /**
     * payTopUp and payTopUpWithData share one endpoint. They differ in request type and in whether
     * a PayResponse comes back.
     */
    f.b.e_2<c0<Void>> payTopUp(AutomaticPaymentRequest request);

    f.b.e_2<c0<Void>> changeTariff(@l.k0.a ChangeTariffRequest request);

    f.b.e_2<c0<Void>> payBundle(PaymentDataRequest request);

    f.b.e_2<c0<PayResponse>> forgottenPin(PinForgottenRequest request);

    f.b.e_2<c0<Void>> updatePin(PinUpdateRequest request);

    f.b.e_2<c0<Void>> createRecurringTopUp(RecurredTopUpRequest request);

    f.b.e_2<c0<Void>> createRecurringBundle(@l.k0.a RecurringBundleRequest request);

    f.b.e_2<c0<TokenResponse>> refreshToken(String refreshToken);

    /**
     * Callers give only msisdn and smsCode. A fixed second value is added before the request is
     * sent.
     */
    f.b.e_2<c0<TokenResponse>> verifyRegistration(String msisdn, String smsCode);

    /**
     * Only tariffId and periodCount of topUpState reach the server. updatePaymentInfo sends the
     * same two fields.
     */
    f.b.e_2<c0<PayResponse>> createPaymentInfo(TopUpState topUpState);

    f.b.e_2<c0<Void>> redeemVoucher(VoucherRequest request);

    f.b.e_2<c0<Void>> updateOverAge(@l.k0.a BooleanBody request);

    f.b.e_2<c0<HistorySummaryResponse>> getHistorySummary(String timeZone);

    f.b.e_2<c0<ResponseBody<ArrayList<BrandTopUpResponse>>>> getBrandTopUps(boolean lowAmount);

    f.b.e_2<c0<ResponseBody<BooleanBody>>> getOverAge();

    f.b.e_2<c0<Void>> cancelRecurringBundle(int id);

    f.b.e_2<c0<PayResponse>> payBundleAutomaticWithResult(AutomaticPaymentRequest request);

    f.b.e_2<c0<PayResponse>> payTopUpWithData(PaymentDataRequest request);

    f.b.e_2<c0<Void>> cancelPaymentInfo();

    f.b.e_2<c0<Void>> recordLastPayment();

    f.b.e_2<c0<PayResponse>> updatePaymentInfo(TopUpState topUpState);

    /**
     * createPin, validatePin and verifyPin wrap the PIN the same way but go to different
     * endpoints, so they are not interchangeable.
     */
    f.b.e_2<c0<Void>> createPin(String pin);

    f.b.e_2<c0<ResponseBody<MainBalanceResponse>>> getMainBalance();

    f.b.e_2<c0<MobileBannerResponse>> getMobileBanner(@q("brandId") int brandId);

    f.b.e_2<c0<Void>> payBundleAutomatic(AutomaticPaymentRequest request);

    f.b.e_2<c0<PayResponse>> payBundleWithResult(PaymentDataRequest request);

    f.b.e_2<c0<Void>> validatePin(String pin);

    f.b.e_2<c0<SubscriberPaymentInfoResponse>> getSubscriberPaymentInfo();

    f.b.e_2<c0<Void>> verifyPin(String pin);

    f.b.e_2<c0<SubsriberRecurringInfoResponse>> getSubscriberRecurringInfo();

    f.b.e_2<c0<ResponseBody<ArrayList<BrandRecurredPeriods>>>> getBrandRecurredPeriods();

    f.b.e_2<c0<SubscriberDetailsResponse>> getSubscriberDetails();

    f.b.e_2<c0<ResponseBody<ArrayList<PaymentMethodResponse>>>> getAllTopUpPaymentMethods();

    f.b.e_2<c0<String>> requestRegistration(String msisdn);

    f.b.e_2<c0<ResponseBody<ArrayList<BrandBundleResponse>>>> getBrandBundles();

    f.b.e_2<c0<ResponseBody<ArrayList<TariffResponse>>>> getTariffs();

    f.b.e_2<c0<TariffResponse>> getCurrentTariff();

    f.b.e_2<c0<HasPinResponse>> getHasPin();
}
