/*
 * Backs the payment-method details screen: it turns payment method details into list rows and
 * sends several payment requests whose successful responses carry a callback URL for the fragment
 * to open. Each request method builds its request from a TopUpState, runs it on the io scheduler,
 * and on the ui scheduler either passes getCallbackUrl from the body to openUrl or shows an error
 * parsed from the error body or taken from the throwable. The navigator type is Flagged, so every
 * use casts it to PaymentMethodDetailsFragment. Progress is shown differently per method:
 * postBundlePay uses the base loading flag, postTopUpPay drives the fragment's progress bar
 * directly, and the other three show nothing.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;

import com.code.splitters.alphacomm.data.model.api.request.PaymentDataRequest;
import com.code.splitters.alphacomm.data.model.api.request.PinForgottenRequest;
import com.code.splitters.alphacomm.data.model.api.response.PaymentMethodDetails;

import app.data.Repository;
import app.network.model.TopUpState;
import app.base.BaseViewModel;
import app.topups.item.TopUpItem;
import app.topups.payment.ui.PaymentMethodDetailsFragment;
import app.cache.state.SubtitleState;
import app.cache.marker.Flagged;
import app.schedulers.SchedulerProvider;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethodDetailsViewModel extends BaseViewModel<Flagged> {

    /**
     * Filled by addTopUpsItemsToList and separate from topUpDataLiveData, which
     * loadPaymentMethodDetails sets.
     */
    public final ObservableList<TopUpItem> topUpDataObservableList = new ObservableArrayList<>();
    public final MutableLiveData<List<TopUpItem>> topUpDataLiveData = new MutableLiveData<>();

    public PaymentMethodDetailsViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Returns AppUtils.sha256Hex of the string; both checked exceptions are only printed, so "" is
     * returned and then sent as the pin.
     */
    private String hashPin(String pinString) {
        try {
            String pin = AppUtils.sha256Hex(pinString);
            return pin;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Clearing before addAll replaces the contents, so repeated calls never accumulate rows.
     */
    public void addTopUpsItemsToList(List<TopUpItem> topUpsItemList) {
        topUpDataObservableList.clear();
        topUpDataObservableList.addAll(topUpsItemList);
    }

    public MutableLiveData<List<TopUpItem>> getTopUpDataLiveData() {
        return topUpDataLiveData;
    }

    public ObservableList<TopUpItem> getTopUpDataObservableList() {
        return topUpDataObservableList;
    }

    /**
     * Each detail becomes one TopUpItem with viewType 1 and its name as subtitle, so three details
     * give three rows in the same order and an empty input gives an empty list. The result goes to
     * the live data through setValue, which is meant for the main thread.
     */
    public void loadPaymentMethodDetails(List<PaymentMethodDetails> paymentMethodDetails) {

        List<TopUpItem> topUpItems = new ArrayList<>();

        for (PaymentMethodDetails option : paymentMethodDetails) {
            TopUpItem topUpItem = new TopUpItem();
            topUpItem.secondaryItem = new SubtitleState(option.getName());
            topUpItem.viewType = 1;
            topUpItems.add(topUpItem);
        }


        topUpDataLiveData.setValue(topUpItems);
    }

    /**
     * This request carries no pin and no recurring flag. String.valueOf turns a null paymentMethodId into
     * the text "null".
     */
    public void postBundlePay(TopUpState topupState) {

        PaymentDataRequest paymentDataRequest = new PaymentDataRequest();

        paymentDataRequest.setPrivacyPolicy("1");
        paymentDataRequest.setMsisdn(getDataManager().getMobileNumber());
        paymentDataRequest.setMsisdnConfirmation(getDataManager().getMobileNumber());
        paymentDataRequest.setId(String.valueOf(topupState.bundleId));
        paymentDataRequest.setPaymentMethodOptionsId(String.valueOf(topupState.paymentMethodOptionId));
        paymentDataRequest.setPaymentMethodId(String.valueOf(topupState.paymentMethodId));

        // The base loading flag is on from subscription until doFinally runs after success,
        // failure or disposal.
        getCompositeDisposable().add(getDataManager()
                .payBundleWithResult(paymentDataRequest)
                .doOnSubscribe(disposable -> setIsLoading(true))
                .doFinally(() -> setIsLoading(false))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {

                        // A successful response is assumed to have a body, whose callback URL is
                        // handed to openUrl unchanged.
                        String callbackUrl = response.body().getCallbackUrl();
                        ((PaymentMethodDetailsFragment) getNavigator()).openUrl(callbackUrl);

                    } else {
                        ((PaymentMethodDetailsFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> ((PaymentMethodDetailsFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
    }

    /**
     * The whole TopUpState goes to the repository, which builds the request itself; no loading
     * signal is shown for this call.
     */
    public void postSubscriberPaymentInfo(TopUpState topupState) {

        getCompositeDisposable().add(getDataManager()
                .createPaymentInfo(topupState)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {

                        String callbackUrl = response.body().getCallbackUrl();
                        ((PaymentMethodDetailsFragment) getNavigator()).openUrl(callbackUrl);

                    } else {
                        ((PaymentMethodDetailsFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> ((PaymentMethodDetailsFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
    }

    /**
     * Follows the same path as postSubscriberPaymentInfo; the only difference is that the
     * repository's updatePaymentInfo is called.
     */
    public void putSubscriberPaymentInfo(TopUpState topupState) {

        getCompositeDisposable().add(getDataManager()
                .updatePaymentInfo(topupState)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {

                        String callbackUrl = response.body().getCallbackUrl();
                        ((PaymentMethodDetailsFragment) getNavigator()).openUrl(callbackUrl);

                    } else {
                        ((PaymentMethodDetailsFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> ((PaymentMethodDetailsFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
    }

    /**
     * The pin string is enteredPin, sent with paymentMethodId and paymentMethodOptionId as text.
     */
    public void postPinForgotten(TopUpState topupState) {

        // Only the hash of the pin goes into PinForgottenRequest, never the raw string.
        String pin = hashPin(topupState.enteredPin);

        getCompositeDisposable().add(getDataManager()
                .forgottenPin(new PinForgottenRequest(pin,
                        String.valueOf(topupState.paymentMethodId),
                        String.valueOf(topupState.paymentMethodOptionId)))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {

                        String callbackUrl = response.body().getCallbackUrl();
                        ((PaymentMethodDetailsFragment) getNavigator()).openUrl(callbackUrl);

                    } else {
                        ((PaymentMethodDetailsFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> ((PaymentMethodDetailsFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
    }

    /**
     * The progress bar is changed directly on the fragment's binding before the request is built,
     * so this method has to run on the ui thread.
     */
    public void postTopUpPay(TopUpState topUpState) {
        ((PaymentMethodDetailsFragment) getNavigator()).paymentMethodDetailsBinding.progressBar.setVisibility(View.VISIBLE);

        // Same fields as in postBundlePay, but sent through payTopUpWithData, and like there
        // without a pin or recurring flag.
        PaymentDataRequest paymentDataRequest = new PaymentDataRequest();

        paymentDataRequest.setPrivacyPolicy("1");
        paymentDataRequest.setMsisdn(getDataManager().getMobileNumber());
        paymentDataRequest.setMsisdnConfirmation(getDataManager().getMobileNumber());
        paymentDataRequest.setId(String.valueOf(topUpState.bundleId));
        paymentDataRequest.setPaymentMethodOptionsId(String.valueOf(topUpState.paymentMethodOptionId));
        paymentDataRequest.setPaymentMethodId(String.valueOf(topUpState.paymentMethodId));

        // The progress bar is hidden as soon as any response arrives, before success is checked.
        // A stream error hides it too and shows the error.
        getCompositeDisposable().add(getDataManager()
                .payTopUpWithData(paymentDataRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    ((PaymentMethodDetailsFragment) getNavigator()).paymentMethodDetailsBinding.progressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                String callbackUrl = response.body().getCallbackUrl();
                                ((PaymentMethodDetailsFragment) getNavigator()).openUrl(callbackUrl);
                            } else {
                                ((PaymentMethodDetailsFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                            }
                        }, throwable -> {
                            ((PaymentMethodDetailsFragment) getNavigator()).paymentMethodDetailsBinding.progressBar.setVisibility(View.GONE);
                            ((PaymentMethodDetailsFragment) getNavigator()).showError(throwable.getLocalizedMessage());
                        }
                )

        );
    }
}
