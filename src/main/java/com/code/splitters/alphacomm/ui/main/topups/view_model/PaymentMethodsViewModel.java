/*
 * Loads the payment methods offered for a top-up or bundle, narrows them for the current flow, and
 * submits the chosen payment. Both load methods fetch a list by state.bundleId on the io scheduler
 * and handle the result on the ui scheduler. They keep the list in paymentMethods, filter it in
 * place, and publish one TopUpItem per remaining method through topUpDataLiveData. The pay methods
 * build a request from TopUpState and the stored mobile number. They report back by casting the
 * navigator to PaymentMethodsFragment, which then opens a callback URL, changes tab or shows an
 * error. Each request is added to the composite disposable of the base view model.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import android.view.View;

import app.util.AppUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.code.splitters.alphacomm.data.model.api.request.AutomaticPaymentRequest;
import com.code.splitters.alphacomm.data.model.api.request.PaymentDataRequest;
import com.code.splitters.alphacomm.data.model.api.response.PaymentMethodResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;

import app.data.Repository;
import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.base.BaseViewModel;
import app.topups.item.TopUpItem;
import app.cache.marker.Stamped;
import app.topups.payment.ui.PaymentMethodsFragment;
import app.cache.state.SubtitleState;
import app.schedulers.SchedulerProvider;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PaymentMethodsViewModel extends BaseViewModel<Stamped> {
    /**
     * Rows bound to the view. They are filled only through addTopUpsItemsToList, which replaces
     * the whole content.
     */
    public final ObservableList<TopUpItem> topUpDataObservableList = new ObservableArrayList<>();
    /**
     * Receives a newly built list on each successful load. Nothing here copies those items into
     * topUpDataObservableList.
     */
    public final MutableLiveData<List<TopUpItem>> topUpDataLiveData = new MutableLiveData<>();

    /**
     * Set on each successful load to the response list and then filtered in place, so it holds
     * exactly the methods shown as rows, in the same order. It stays null until the first load
     * succeeds.
     */
    public List<PaymentMethodResponse> paymentMethods;

    /**
     * Text bound to the automatic-collection view, written through setAutomaticCollectionValue.
     */
    public ObservableField<String> automaticCollectionValue = new ObservableField<>();

    public PaymentMethodsViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Fetches top-up payment methods for state.bundleId. For TOP_UP_ONCE only web-available
     * methods are kept, and for an automatic BUNDLE only the method named "Beltegoed" is kept. Any
     * other state keeps the full list. Both the success and error paths clear loading first.
     */
    public void loadPaymentMethods(TopUpState state) {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .getTopUpPaymentMethods(state.bundleId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    setIsLoading(false);
                    if (response.isSuccessful()) {
                        paymentMethods = response.body().getData();
                        // Example: a response of three methods, one of them not web-available,
                        // gives two rows for TOP_UP_ONCE but three rows for a non-automatic
                        // BUNDLE.
                        if (state.type == TopUpType.TOP_UP_ONCE) {
                            filterTopUpsPaymentMethodsByWebAvailable(paymentMethods);
                        } else if (state.type == TopUpType.BUNDLE && state.automatic) {
                            filterTopUpsPaymentMethodsForRecurringBundles();
                        }
                        List<TopUpItem> topUpItems = new ArrayList<>();
                        // Rows follow the filtered list, so row i matches paymentMethods.get(i).
                        for(PaymentMethodResponse item : paymentMethods) {
                            TopUpItem topUpItem = new TopUpItem();
                            // Each row shows only the method name as its secondary item, and every
                            // row gets viewType 1.
                            topUpItem.secondaryItem = new SubtitleState(item.getName());
                            topUpItem.viewType = 1;
                            topUpItems.add(topUpItem);
                        }
                        // Publishes an empty list when filtering removed every method.
                        topUpDataLiveData.setValue(topUpItems);
                    } else {
                        ((PaymentMethodsFragment)getNavigator()).showErrorDialog(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> {
                    setIsLoading(false);
                    ((PaymentMethodsFragment)getNavigator()).showErrorDialog(throwable.getLocalizedMessage());
                }));
    }

    /**
     * Works like loadPaymentMethods, except that the list comes from getBundlePaymentMethods.
     * Filtering, row building and error handling are the same, and both methods write to the same
     * paymentMethods and topUpDataLiveData.
     */
    public void loadBundlePaymentMethods(TopUpState state) {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .getBundlePaymentMethods(state.bundleId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    setIsLoading(false);
                    if (response.isSuccessful()) {
                        paymentMethods = response.body().getData();
                        if (state.type == TopUpType.TOP_UP_ONCE) {
                            filterTopUpsPaymentMethodsByWebAvailable(paymentMethods);
                        } else if (state.type == TopUpType.BUNDLE && state.automatic) {
                            filterTopUpsPaymentMethodsForRecurringBundles();
                        }
                        List<TopUpItem> topUpItems = new ArrayList<>();
                        for(PaymentMethodResponse item : paymentMethods) {
                            TopUpItem topUpItem = new TopUpItem();
                            topUpItem.secondaryItem = new SubtitleState(item.getName());
                            topUpItem.viewType = 1;
                            topUpItems.add(topUpItem);
                        }
                        topUpDataLiveData.setValue(topUpItems);
                    } else {
                        ((PaymentMethodsFragment)getNavigator()).showErrorDialog(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> {
                    setIsLoading(false);
                    ((PaymentMethodsFragment)getNavigator()).showErrorDialog(throwable.getLocalizedMessage());
                }));
    }

    /**
     * Pays a one-time top-up. The fragment's loading view is shown before the request and hidden
     * when a response or an error arrives, and on success the returned callback URL is opened.
     */
    public void postTopUpPay(TopUpState state) {
        ((PaymentMethodsFragment) getNavigator()).binding.progressBar.setVisibility(View.VISIBLE);
        // The msisdn and its confirmation are both the stored mobile number, and the
        // privacy-policy field is sent as "1".
        PaymentDataRequest paymentData = new PaymentDataRequest();
        paymentData.setPrivacyPolicy("1");
        paymentData.setMsisdn(getDataManager().getMobileNumber());
        paymentData.setMsisdnConfirmation(getDataManager().getMobileNumber());
        paymentData.setId(String.valueOf(state.bundleId));
        // paymentMethodOptionId goes into the payment-method option id and paymentMethodId goes into
        // the payment-method id.
        paymentData.setPaymentMethodOptionsId(String.valueOf(state.paymentMethodOptionId));
        paymentData.setPaymentMethodId(String.valueOf(state.paymentMethodId));

        // This path drives the fragment's progress bar directly instead of using setIsLoading. No
        // PIN or recurring flag is sent for a one-time top-up.
        getCompositeDisposable().add(getDataManager()
                .payTopUpWithData(paymentData)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    ((PaymentMethodsFragment) getNavigator()).binding.progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // The callback URL from the body goes to the fragment to open.
                        String callback = response.body().getCallbackUrl();
                        ((PaymentMethodsFragment)getNavigator()).openUrl(callback);
                    } else {
                        ((PaymentMethodsFragment)getNavigator()).showErrorDialog(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> {
                    ((PaymentMethodsFragment) getNavigator()).binding.progressBar.setVisibility(View.GONE);
                    ((PaymentMethodsFragment)getNavigator()).showErrorDialog(throwable.getLocalizedMessage());
                }));
    }

    /**
     * A null paymentMethodId selects the AutomaticPaymentRequest, which carries no payment-method ids.
     * Otherwise a PaymentDataRequest also sends paymentMethodId and paymentMethodOptionId. Both branches hash the
     * PIN and send the recurring flag.
     */
    public void postBundlePay(TopUpState state) {
        // Neither branch changes the loading state or the progress bar. Both report errors through
        // showErrorWithAction with false.
        if (state.paymentMethodId == null) {
            AutomaticPaymentRequest paymentData = new AutomaticPaymentRequest();
            paymentData.setId(String.valueOf(state.bundleId));
            paymentData.setMsisdn(getDataManager().getMobileNumber());
            paymentData.setMsisdnConfirmation(getDataManager().getMobileNumber());
            paymentData.setPrivacyPolicy("1");
            // state.enteredPin carries the PIN here. hashPin turns a null PIN into "".
            paymentData.setPin(hashPin(state.enteredPin));
            paymentData.setRecurring(state.automatic);

            // The null-id branch posts to payBundleAutomaticWithResult, and the other branch posts
            // to payBundleWithResult.
            getCompositeDisposable().add(getDataManager()
                    .payBundleAutomaticWithResult(paymentData)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        if (response.isSuccessful()) {
                            String callback = response.body().getCallbackUrl();
                            ((PaymentMethodsFragment)getNavigator()).openUrl(callback);
                        } else {
                            ((PaymentMethodsFragment)getNavigator()).showErrorWithAction(AppUtils.getErrorMessage(response.errorBody()), false);
                        }
                    }, throwable -> ((PaymentMethodsFragment)getNavigator()).showErrorWithAction(throwable.getLocalizedMessage(), false)));
        } else {
            // Apart from the two payment-method ids and the endpoint, the fields match the
            // automatic request above.
            PaymentDataRequest paymentData = new PaymentDataRequest();
            paymentData.setId(String.valueOf(state.bundleId));
            paymentData.setPaymentMethodId(String.valueOf(state.paymentMethodId));
            paymentData.setPaymentMethodOptionsId(String.valueOf(state.paymentMethodOptionId));
            paymentData.setMsisdn(getDataManager().getMobileNumber());
            paymentData.setMsisdnConfirmation(getDataManager().getMobileNumber());
            paymentData.setPrivacyPolicy("1");
            paymentData.setPin(hashPin(state.enteredPin));
            paymentData.setRecurring(state.automatic);

            getCompositeDisposable().add(getDataManager()
                    .payBundleWithResult(paymentData)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        if (response.isSuccessful()) {
                            String callback = response.body().getCallbackUrl();
                            ((PaymentMethodsFragment)getNavigator()).openUrl(callback);
                        } else {
                            ((PaymentMethodsFragment)getNavigator()).showErrorWithAction(AppUtils.getErrorMessage(response.errorBody()), false);
                        }
                    }, throwable -> ((PaymentMethodsFragment)getNavigator()).showErrorWithAction(throwable.getLocalizedMessage(), false)));
        }
    }

    /**
     * The PIN from state.enteredPin is sent as given, without hashPin. On success MainActivity
     * switches to the home tab instead of opening a URL, and errors pass true to
     * showErrorWithAction, where the bundle payments pass false.
     */
    public void postAutomaticTopUp(TopUpState state) {
        AutomaticPaymentRequest paymentData = new AutomaticPaymentRequest();
        paymentData.setId(String.valueOf(state.bundleId));
        paymentData.setMsisdn(getDataManager().getMobileNumber());
        paymentData.setMsisdnConfirmation(getDataManager().getMobileNumber());
        paymentData.setPrivacyPolicy("1");
        paymentData.setPin(state.enteredPin);
        paymentData.setRecurring(state.automatic);

        getCompositeDisposable().add(getDataManager()
                .payTopUp(paymentData)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Success carries no URL. Only the response status is read.
                    if (response.isSuccessful()) {
                        ((MainActivity) ((PaymentMethodsFragment)getNavigator()).requireActivity()).selectHomeTab();
                    } else {
                        ((PaymentMethodsFragment)getNavigator()).showErrorWithAction(AppUtils.getErrorMessage(response.errorBody()), true);
                    }
                }, throwable -> ((PaymentMethodsFragment)getNavigator()).showErrorWithAction(throwable.getLocalizedMessage(), true)));
    }

    /**
     * Only forwards the click to the fragment's PIN check; no request is made here.
     */
    public void onAutomaticCollectionClick() {
        ((PaymentMethodsFragment)getNavigator()).showPinCheck();
    }

    public void setAutomaticCollectionValue(String value) {
        // Only notify observers when a different value is set
        this.automaticCollectionValue.set(value);
    }

    /**
     * Removes through the iterator each method whose isWebAvailable is false. The list passed in
     * is paymentMethods, so the stored list shrinks as well.
     */
    private void filterTopUpsPaymentMethodsByWebAvailable(List<PaymentMethodResponse> topUpsPaymentMethods) {
        Iterator<PaymentMethodResponse> iterator = topUpsPaymentMethods.iterator();
        while (iterator.hasNext()) {
            PaymentMethodResponse paymentMethod = iterator.next();
            if (!paymentMethod.isWebAvailable()) {
                iterator.remove();
            }
        }
    }

    /**
     * Keeps only methods whose name equals "Beltegoed" exactly, with case counting, and removes
     * the rest in place from paymentMethods. If no name matches, the list ends empty.
     */
    private void filterTopUpsPaymentMethodsForRecurringBundles() {
        Iterator<PaymentMethodResponse> iterator = paymentMethods.iterator();
        while (iterator.hasNext()) {
            PaymentMethodResponse paymentMethod = iterator.next();
            if (!paymentMethod.getName().equals("Beltegoed")) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the SHA-256 hex string from AppUtils.sha256Hex. Either caught exception also falls
     * through to "", so the request still goes out with an empty pin.
     */
    private String hashPin(String data) {
        if (data != null) {
            try {
                return AppUtils.sha256Hex(data);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Clears before adding, so calling it twice with the same list leaves one copy of each item.
     */
    public void addTopUpsItemsToList(List<TopUpItem> topUpDataList) {
        topUpDataObservableList.clear();
        topUpDataObservableList.addAll(topUpDataList);
    }

    public ObservableField<String> getAutomaticCollectionValue() {
        return automaticCollectionValue;
    }

    /**
     * Null before the first successful load. After that it holds the filtered list in row order.
     */
    public List<PaymentMethodResponse> getPaymentMethods() {
        return paymentMethods;
    }

    public MutableLiveData<List<TopUpItem>> getTopUpDataLiveData() {
        return topUpDataLiveData;
    }

    public ObservableList<TopUpItem> getTopUpDataObservableList() {
        return topUpDataObservableList;
    }
}
