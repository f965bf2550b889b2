package com.code.splitters.alphacomm.ui.main.topups.view_model;

import androidx.appcompat.app.AlertDialog;

import app.data.Repository;
import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.base.BaseViewModel;
import app.topups.item.TopUpItem;
import app.cache.state.SubtitleState;
import app.cache.marker.Branded;
import app.topups.payment.ui.VerifyPaymentFragment;
import app.schedulers.SchedulerProvider;

import app.util.AppUtils;
import c.k.k_2;
import c.k.n;
import androidx.lifecycle.MutableLiveData;

import com.code.splitters.alphacomm.data.model.api.request.PinForgottenRequest;
import com.code.splitters.alphacomm.data.model.api.response.PaymentMethodResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads payment methods that support recurring payment and keeps them for lookup by position. Also
 * handles PIN reset, payment info removal and the turn-off confirmation.
 */
public class VerifyPaymentViewModel extends BaseViewModel<Branded> {

    public final n<TopUpItem> verifyPaymentDataObservableList = new k_2<>();
    public final MutableLiveData<List<TopUpItem>> paymentMethodsLiveData = new MutableLiveData<>();

    public VerifyPaymentViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Filled from the same filtered list as the rows published by loadPaymentMethods, so a row
     * position maps to an entry here.
     */
    public List<PaymentMethodResponse> paymentMethods = new ArrayList<>();

    public void addPaymentMethods(List<TopUpItem> topUpDataList) {
        this.verifyPaymentDataObservableList.clear();
        this.verifyPaymentDataObservableList.addAll(topUpDataList);
    }

    /**
     * Removes through the iterator, which avoids ConcurrentModificationException. The caller's
     * list is changed in place, not copied.
     */
    private void filterTopupsPaymentMethodsByRecurringAvailable(List<PaymentMethodResponse> paymentMethodResponses) {
        Iterator<PaymentMethodResponse> iterator = paymentMethodResponses.iterator();
        while (iterator.hasNext()) {
            PaymentMethodResponse paymentMethodResponse = iterator.next();
            if (!paymentMethodResponse.isRecurringAvailable()) {
                iterator.remove();
            }
        }
    }

    /**
     * topUpType is not read here. The overload taking paypalLimit differs only in which request it
     * makes.
     */
    public void loadPaymentMethods(TopUpType topUpType) {
        getCompositeDisposable().add(
                getDataManager().getAllTopUpPaymentMethods()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnSubscribe(disposable -> setIsLoading(true))
                        .doFinally(() -> setIsLoading(false))
                        .doOnNext(e -> {
                            paymentMethods.clear();
                        })
                        .subscribe(response -> {

                            if (response.isSuccessful()) {
                                // Filtering has to run before both the copy into paymentMethods
                                // and the row loop, so that stored methods and rows hold the same
                                // entries in the same order.
                                filterTopupsPaymentMethodsByRecurringAvailable(response.body().getData());
                                paymentMethods.addAll(response.body().getData());

                                List<TopUpItem> topUpItems = new ArrayList<>();

                                // Every row uses view type 1 with the method name as its title.
                                for (PaymentMethodResponse item : response.body().getData()) {
                                    TopUpItem topUpItem = new TopUpItem();
                                    topUpItem.secondaryItem = new SubtitleState(item.getName());
                                    topUpItem.viewType = 1;
                                    topUpItems.add(topUpItem);
                                }

                                paymentMethodsLiveData.setValue(topUpItems);
                            } else {
                                ((VerifyPaymentFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                            }
                        }, throwable -> ((VerifyPaymentFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
    }

    /**
     * Same handling as the overload above; only the request passes paypalLimit.
     */
    public void loadPaymentMethods(TopUpType topUpType, int paypalLimit) {
        getCompositeDisposable().add(
                getDataManager().getTopUpPaymentMethods(paypalLimit)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnSubscribe(disposable -> setIsLoading(true))
                        .doFinally(() -> setIsLoading(false))
                        .doOnNext(e -> {
                            paymentMethods.clear();
                        })
                        .subscribe(response -> {
                            if (response.isSuccessful()) {
                                // Must stay ahead of the copy and the row loop so positions line
                                // up with paymentMethods.
                                filterTopupsPaymentMethodsByRecurringAvailable(response.body().getData());
                                paymentMethods.addAll(response.body().getData());

                                List<TopUpItem> topUpItems = new ArrayList<>();

                                for (PaymentMethodResponse item : response.body().getData()) {
                                    TopUpItem topUpItem = new TopUpItem();
                                    topUpItem.secondaryItem = new SubtitleState(item.getName());
                                    topUpItem.viewType = 1;
                                    topUpItems.add(topUpItem);
                                }

                                paymentMethodsLiveData.setValue(topUpItems);
                            } else {
                                ((VerifyPaymentFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                            }
                        }, throwable -> ((VerifyPaymentFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
    }


    /**
     * A position outside the loaded range throws IndexOutOfBoundsException.
     */
    public PaymentMethodResponse getItemOnPosition(int position) {
        return paymentMethods.get(position);
    }

    /**
     * Both checked exceptions are printed, and an empty string is returned in place of a hash.
     */
    private String hashPin(String pin) {
        try {
            return AppUtils.sha256Hex(pin);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The PIN is hashed before it is sent, and account and subscriber ids are sent in their
     * String.valueOf form. On success the fragment opens the returned callback URL.
     */
    public void postPinForgotten(TopUpState topUpState) {
        getCompositeDisposable().add(
                getDataManager().forgottenPin(new PinForgottenRequest(
                        hashPin(topUpState.pin),
                        String.valueOf(topUpState.accountId),
                        String.valueOf(topUpState.subscriberId)))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (response.isSuccessful()) {
                                ((VerifyPaymentFragment) getNavigator()).openUrl(response.body().getCallbackUrl());
                            } else {
                                ((VerifyPaymentFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                            }
                        }, throwable -> ((VerifyPaymentFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
    }

    /**
     * On success the fragment's host must be a MainActivity, since the cast fails otherwise; it is
     * told the info was deleted. Any other response shows an error.
     */
    public void deletePaymentInfo() {
        getCompositeDisposable().add(
                getDataManager().cancelPaymentInfo()
                        .doOnSubscribe(disposable -> setIsLoading(true))
                        .doFinally(() -> setIsLoading(false))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (response.isSuccessful()) {
                                ((MainActivity) ((VerifyPaymentFragment) getNavigator()).requireActivity()).onPaymentInfoDeleted();
                            } else {
                                ((VerifyPaymentFragment) getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                            }
                        }, throwable -> ((VerifyPaymentFragment) getNavigator()).showError(throwable.getLocalizedMessage())));
    }

    /**
     * Asks for confirmation before deleting. Cancel has no listener, and OK hands the dialog and
     * button to the fragment's onDeleteConfirmed.
     */
    public void turnOff() {
        VerifyPaymentFragment navigator = (VerifyPaymentFragment) getNavigator();
        AlertDialog.Builder builder = new AlertDialog.Builder(navigator.requireActivity());
        builder.setTitle(null);
        // The turn_off label with a question mark appended.
        builder.setMessage(navigator.getString(R.string.turn_off) + "?");
        builder.setNegativeButton(navigator.getString(R.string.cancel), null);
        builder.setPositiveButton(navigator.getString(R.string.ok), (dialog, which) -> navigator.onDeleteConfirmed(dialog, which));
        builder.create().show();
    }

    public MutableLiveData<List<TopUpItem>> getPaymentMethodsLiveData() {
        return paymentMethodsLiveData;
    }

    public n<TopUpItem> getVerifyPaymentDataObservableList() {
        return verifyPaymentDataObservableList;
    }
}
