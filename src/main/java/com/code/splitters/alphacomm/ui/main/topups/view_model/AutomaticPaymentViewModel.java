/*
 * Backs the automatic top-up screen: it holds page states for display, sends a recurring top-up
 * request carrying a hashed pin, and cancels the recurring top-up. Each network call is added to
 * the base class's composite disposable, runs on the io scheduler and reports on the ui scheduler
 * to the fragment returned by getNavigator(). turnOff only asks for confirmation, and its OK
 * button hands control to the fragment's onDeleteConfirmed. The observable list and the live data
 * are filled separately by addAutomaticPayments and loadAutomaticPayment, and neither method
 * copies into the other.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;

import com.code.splitters.alphacomm.data.model.api.request.RecurredTopUpRequest;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.data.Repository;
import app.network.model.TopUpState;
import app.base.BaseViewModel;
import app.topups.payment.ui.AutomaticPaymentFragment;
import app.cache.error.QuietErrorHandler;
import app.cache.state.PageState;
import app.schedulers.SchedulerProvider;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AutomaticPaymentViewModel extends BaseViewModel<AutomaticPaymentFragment> {

    /**
     * Bound list that addAutomaticPayments replaces wholesale, so it only ever holds the states
     * from the latest call.
     */
    public final ObservableList<PageState> automaticPaymentDataObservableList = new ObservableArrayList<>();
    /**
     * Written only by loadAutomaticPayment through setValue.
     */
    public final MutableLiveData<List<PageState>> automaticPaymentLiveData = new MutableLiveData<>();

    public AutomaticPaymentViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Returns AppUtils.sha256Hex of the given string. If either checked exception is thrown, it is only printed
     * and "" is returned, so the caller sends that string instead.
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
     * Clearing first means repeated calls never pile up entries: after a call with three states
     * the list holds exactly those three, in the given order, and an empty input leaves it empty.
     */
    public void addAutomaticPayments(List<PageState> pageStates) {
        automaticPaymentDataObservableList.clear();
        automaticPaymentDataObservableList.addAll(pageStates);
    }

    /**
     * doOnSubscribe and doFinally bracket the call, so the loading flag turns on at subscription
     * and off after success, failure or disposal. A stream error goes to
     * QuietErrorHandler.INSTANCE rather than to the fragment's error display.
     */
    public void deleteTopupRecurring() {
        // Results are observed on the ui scheduler, so the callback may touch the activity.
        getCompositeDisposable().add(getDataManager()
                .cancelRecurringTopUp()
                .doOnSubscribe(disposable -> setIsLoading(true))
                .doFinally(() -> setIsLoading(false))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The host activity is cast to MainActivity, so this success path needs the
                    // fragment to sit inside that activity, or the cast throws.
                    if (response.isSuccessful()) {
                        ((MainActivity) getNavigator().getActivity()).selectTopUpsTab();
                    } else {
                        // A response that is not successful shows the message parsed from its
                        // error body.
                        getNavigator().showError(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, QuietErrorHandler.INSTANCE));
    }

    public void postTopupRecurring(TopUpState topupState) {
        // The pin string is taken from the state's enteredPin field.
        final String pin = hashPin(topupState.enteredPin);

        RecurredTopUpRequest recurredTopUpRequest;

        // When AppUtils.isBrand(5) holds, only pin and bundle id are sent. Otherwise the recurring period and
        // schedule go along as well.
        if (AppUtils.isBrand(5)) {
            recurredTopUpRequest = new RecurredTopUpRequest(pin,
                    String.valueOf(topupState.bundleId));
        } else {
            recurredTopUpRequest = new RecurredTopUpRequest(pin,
                    String.valueOf(topupState.recurringPeriod),
                    String.valueOf(topupState.bundleId),
                    topupState.schedule);
        }
        // Unlike deleteTopupRecurring, this call does not touch the loading flag; stream errors
        // reach the fragment through showError with the throwable's localized message.
        getCompositeDisposable().add(getDataManager()
                .createRecurringTopUp(recurredTopUpRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {

                        // The dialog is shown only for a successful response, and its one button
                        // forwards to the fragment's onDismissClick.
                        AutomaticPaymentFragment fragment = getNavigator();
                        String success = fragment.getString(R.string.automatic_top_up_success);

                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(fragment.getActivity());
                        // dialog message
                        builder.setMessage(success);
                        builder.setPositiveButton(
                                fragment.getString(R.string.ok),
                                (dialog, which) -> fragment.onDismissClick(dialog, which));
                        builder.show();


                    } else {
                        getNavigator().showError(AppUtils.getErrorMessage(response.errorBody()));
                    }

                }, throwable -> getNavigator().showError(throwable.getLocalizedMessage())));


    }

    public ObservableList<PageState> getAutomaticPaymentDataObservableList() {
        return automaticPaymentDataObservableList;
    }

    public MutableLiveData<List<PageState>> getAutomaticPaymentLiveData() {
        return automaticPaymentLiveData;
    }

    /**
     * setValue is the main-thread form of a LiveData update, so this is meant to be called from
     * the ui thread.
     */
    public void loadAutomaticPayment(List<PageState> automaticPayment) {
        automaticPaymentLiveData.setValue(automaticPayment);
    }

    /**
     * Nothing is sent from here: the dialog only asks, OK passes control to the fragment's
     * onDeleteConfirmed, and Cancel has a null listener so it just closes the dialog.
     */
    public void turnOff() {


        AutomaticPaymentFragment fragment = getNavigator();
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        // no title, question as message
        builder.setTitle(null);
        // The question mark is appended in code, after the turn_off string is looked up.
        builder.setMessage(fragment.getString(R.string.turn_off) + "?");
        builder.setNegativeButton(fragment.getString(R.string.cancel), null);
        builder.setPositiveButton(
                fragment.getString(R.string.ok),
                (dialog, which) -> fragment.onDeleteConfirmed(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();



    }
}
