/*
 * Drives the bundle purchase screen: it loads the main balance, pays for a bundle through one of
 * two request types, and activates a recurring bundle. Each call runs on the io scheduler, reports
 * on the ui scheduler, and is tracked by the base class's composite disposable. Results go back to
 * the navigator cast to CallCreditFragment, whose callbacks such as onBalancesLoaded,
 * returnToMain, showError and the dialog handlers decide what happens next. After a successful
 * automatic payment for a recurring bundle, under the AppUtils.isBrand(5) check, the user is asked
 * whether to activate automatic top-up.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;

import com.code.splitters.alphacomm.data.model.api.request.AutomaticPaymentRequest;
import com.code.splitters.alphacomm.data.model.api.request.PaymentDataRequest;
import com.code.splitters.alphacomm.data.model.api.request.RecurringBundleRequest;
import com.code.splitters.alphacomm.data.model.api.response.MainBalanceDetailResponse;
import com.medion.alditalknl.R;

import app.data.Repository;
import app.network.model.TopUpState;
import app.base.BaseViewModel;
import app.topups.payment.ui.CallCreditFragment;
import app.cache.marker.Tagged;
import app.schedulers.SchedulerProvider;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * The navigator type is Tagged, so every fragment access in this class casts getNavigator() to
 * CallCreditFragment; a navigator of any other class makes those casts throw.
 */
public class CallCreditViewModel extends BaseViewModel<Tagged> {

    /**
     * Bound list that addCallCreditData replaces wholesale: it is cleared and then refilled in the
     * given order.
     */
    public final ObservableList<Object> callCreditObservableList = new ObservableArrayList<>();
    public final MutableLiveData<List<Object>> callCreditLiveData = new MutableLiveData<>();

    /**
     * Each ObservableField starts holding null, and none of these six is written in this class, so
     * the two Boolean flags read null until set from outside.
     */
    public final ObservableField<String> bundleName = new ObservableField<>();
    public final ObservableField<String> bundleAmount = new ObservableField<>();
    public final ObservableField<String> creditAmount = new ObservableField<>();
    public final ObservableField<String> bonusCreditAmount = new ObservableField<>();
    public final ObservableField<Boolean> showInsufficientCreditBanner = new ObservableField<>();
    public final ObservableField<Boolean> showTopupCreditButton = new ObservableField<>();

    public CallCreditViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }




    /**
     * Returns AppUtils.sha256Hex of the string. If either checked exception is thrown, it is printed and "" is
     * returned in its place.
     */
    private String hashPin(String pinString) {
        // Returns AppUtils.sha256Hex of the string; both checked exceptions are only printed, so
        // the caller then sends "" as the pin.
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
     * A response always produces a dialog: the message depends on success, and dismiss routes to
     * onCloseClick. A stream error shows the screen's error dialog instead.
     */
    public void activateRecurringBundle(long id) {
        // The bundle id is wrapped in a RecurringBundleRequest, and no loading flag is set around
        // this call.
        getCompositeDisposable().add(getDataManager().createRecurringBundle(new RecurringBundleRequest(id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    boolean success = response.isSuccessful();
                    CallCreditFragment fragment = (CallCreditFragment) getNavigator();

                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the response arrives.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    // A response that is not successful still closes through onCloseClick, and its
                    // error body is not read here.
                    builder.setMessage(success ? R.string.auto_top_up_result_message : R.string.auto_top_up_result_error);
                    builder.setNeutralButton(
                            R.string.dismiss,
                            (dialog, which) -> fragment.onCloseClick(dialog, which));
                    builder.show();

                }, throwable -> ((CallCreditFragment) getNavigator()).showError(throwable.getLocalizedMessage())));

    }

    public boolean hasEnoughCredit(List<MainBalanceDetailResponse> balances) {


        return true;
    }

    /**
     * Clearing before addAll keeps earlier data from piling up, and an empty input leaves the list
     * empty.
     */
    public void addCallCreditData(List<Object> callCreditData) {
        callCreditObservableList.clear();
        callCreditObservableList.addAll(callCreditData);
    }

    public MutableLiveData<List<Object>> getCallCreditLiveData() {
        return callCreditLiveData;
    }

    public ObservableList<Object> getCallCreditObservableList() {
        return callCreditObservableList;
    }

    /**
     * Uses setValue, the main-thread form of a LiveData update.
     */
    public void loadCallCreditData(List<Object> callCreditData) {
        callCreditLiveData.setValue(callCreditData);
    }

    /**
     * The loading flag is on from subscription until doFinally runs after success, failure or
     * disposal.
     */
    public void loadMainBalance() {
        getCompositeDisposable().add(getDataManager()
                .getMainBalance()
                .doOnSubscribe(disposable -> setIsLoading(true))
                .doFinally(() -> setIsLoading(false))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mainBalanceResponse -> {
                            if (mainBalanceResponse.isSuccessful()) {
                                // This chain assumes a successful response has a body with data;
                                // the balance list is passed as-is to onBalancesLoaded.
                                List<MainBalanceDetailResponse> balances = mainBalanceResponse.body().getData().getMainBalanceDetailResponse();

                                ((CallCreditFragment) getNavigator()).onBalancesLoaded(balances);
                            } else {
                                ((CallCreditFragment) getNavigator()).showError(AppUtils.getErrorMessage(mainBalanceResponse.errorBody()));
                            }
                        }, throwable -> ((CallCreditFragment) getNavigator()).showError(throwable.getLocalizedMessage())
                )

        );
    }

   /**
    * Two routes: a null paymentMethodId sends an AutomaticPaymentRequest. Otherwise a PaymentDataRequest
    * goes out with paymentMethodId as payment method and paymentMethodOptionId as its options id.
    */
   public void postBundlePay(TopUpState topupState) {
        if (topupState.paymentMethodId == null) {

            // This branch sends no payment method fields: only the bundle id, the hashed pin, the
            // number twice, the privacy flag and the recurring flag.
            AutomaticPaymentRequest automaticPaymentRequest = new AutomaticPaymentRequest();

            automaticPaymentRequest.setId(String.valueOf(topupState.bundleId));
            automaticPaymentRequest.setPin(hashPin(topupState.enteredPin));
            // The number and its confirmation come from the same repository getter, so they always
            // match.
            automaticPaymentRequest.setMsisdn(getDataManager().getMobileNumber());
            automaticPaymentRequest.setMsisdnConfirmation(getDataManager().getMobileNumber());
            // The privacy-policy field is always sent as "1" in both request types.
            automaticPaymentRequest.setPrivacyPolicy("1");
            // The recurring flag copies topupState.automatic; the same value is set in the other
            // branch.
            automaticPaymentRequest.setRecurring(topupState.automatic);

            getCompositeDisposable().add(getDataManager()
                    .payBundleAutomatic(automaticPaymentRequest)
                    .doOnSubscribe(disposable -> setIsLoading(true))
                    .doFinally(() -> setIsLoading(false))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        if (response.isSuccessful()) {
                            // bundle is read only when AppUtils.isBrand(5) is true, because && short-circuits.
                            // It must be non-null in that case.
                            if (AppUtils.isBrand(5) && topupState.bundle.getRecurring()) {
                                // The activation question is shown only after the payment itself
                                // has succeeded, so either button leaves the payment in place.
                                CallCreditFragment fragment = (CallCreditFragment) getNavigator();
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                                builder.setMessage(R.string.auto_top_up);
                                // OK goes to onActivateConfirmed. Cancel goes to onActivateDeclined.
                                builder.setPositiveButton(
                                        R.string.ok,
                                        (dialog, which) -> fragment.onActivateConfirmed(dialog, which));
                                builder.setNegativeButton(
                                        R.string.cancel,
                                        (dialog, which) -> fragment.onActivateDeclined(dialog, which));
                                builder.show();

                            } else {
                                ((CallCreditFragment) getNavigator()).returnToMain();
                            }

                        } else {
                            ((CallCreditFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                        }
                    }, throwable -> ((CallCreditFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
        }else {
            // paymentMethodId is non-null here, so String.valueOf never yields the text "null".
            PaymentDataRequest paymentDataRequest = new PaymentDataRequest();

            // The fields mirror the automatic branch, with the payment method and option ids
            // added.
            paymentDataRequest.setId(String.valueOf(topupState.bundleId));
            paymentDataRequest.setPaymentMethodId(String.valueOf(topupState.paymentMethodId));
            paymentDataRequest.setPaymentMethodOptionsId(String.valueOf(topupState.paymentMethodOptionId));
            paymentDataRequest.setPin(hashPin(topupState.enteredPin));
            paymentDataRequest.setMsisdn(getDataManager().getMobileNumber());
            paymentDataRequest.setMsisdnConfirmation(getDataManager().getMobileNumber());
            paymentDataRequest.setPrivacyPolicy("1");
            paymentDataRequest.setRecurring(topupState.automatic);




            // Like the automatic branch, this call sets the loading flag from subscription until
            // doFinally.
            getCompositeDisposable().add(getDataManager()
                    .payBundle(paymentDataRequest)
                    .doOnSubscribe(disposable -> setIsLoading(true))
                    .doFinally(() -> setIsLoading(false))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        // Success always goes straight to returnToMain here; the activation dialog
                        // exists only in the automatic branch.
                        if (response.isSuccessful()) {

                            ((CallCreditFragment) getNavigator()).returnToMain();
                        } else {
                            ((CallCreditFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                        }
                    }, throwable -> ((CallCreditFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
        }
        }

}
