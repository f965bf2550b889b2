/*
 * Loads the top-up amounts for the brand, marks the one already chosen, and creates a recurring
 * top-up. loadAmountData keeps the response in brandTopUps and publishes a row for each entry that
 * has an amount. postTopupRecurring hashes the PIN, picks a request shape by brand, and on success
 * switches MainActivity to the top-ups tab. Errors go to TopUpAmountsFragment.showError.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import app.util.AppUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.code.splitters.alphacomm.data.model.api.request.RecurredTopUpRequest;
import com.code.splitters.alphacomm.data.model.api.response.BrandTopUpResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;

import app.data.Repository;
import app.network.model.TopUpState;
import app.base.BaseViewModel;
import app.topups.item.TopUpItem;
import app.cache.marker.Sealed;
import app.topups.payment.ui.TopUpAmountsFragment;
import app.cache.state.LoadState;
import app.schedulers.SchedulerProvider;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class TopUpAmountsViewModel extends BaseViewModel<Sealed> {
    public final ObservableList<TopUpItem> topUpDataObservableList = new ObservableArrayList<>();
    public final MutableLiveData<List<TopUpItem>> topUpDataLiveData = new MutableLiveData<>();
    /**
     * Holds the full response list, including entries without an amount, so its positions can
     * differ from the rows. Example: entries A (amount), B (no amount) and C (amount) give rows A
     * and C, while brandTopUps still has three entries.
     */
    public List<BrandTopUpResponse> brandTopUps;

    public TopUpAmountsViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * lowAmount goes to getBrandTopUps, and id is the entry to show as selected. doOnSubscribe and
     * doFinally set and clear loading around the whole request, so neither handler calls
     * setIsLoading itself.
     */
    public void loadAmountData(Integer id, boolean lowAmount) {
        getCompositeDisposable().add(getDataManager()
                .getBrandTopUps(lowAmount)
                .doOnSubscribe(disposable -> setIsLoading(true))
                .doFinally(() -> setIsLoading(false))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        brandTopUps = response.body().getData();
                        List<TopUpItem> topUpItems = new ArrayList<>();
                        for (BrandTopUpResponse item : brandTopUps) {
                            // Entries with a null amount are skipped and get no row.
                            if (item.getAmount() != null) {
                                TopUpItem topUpItem = new TopUpItem();
                                LoadState loadState = new LoadState(item.getName());
                                loadState.id = item.getId();
                                // id holds the item id and is compared with equals, so ids
                                // match by value and a null id preselects nothing.
                                if (loadState.id.equals(id)) {
                                    loadState.selected.set(true);
                                }
                                topUpItem.primaryItem = loadState;
                                topUpItem.viewType = 3;
                                topUpItems.add(topUpItem);
                            }
                        }
                        topUpDataLiveData.setValue(topUpItems);
                    } else {
                        ((TopUpAmountsFragment)getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, error -> ((TopUpAmountsFragment)getNavigator()).showError(error.getLocalizedMessage())));
    }

    public void postTopupRecurring(TopUpState state) {
        // The PIN in state.enteredPin is hashed first. When AppUtils.isBrand(5) holds, only the bundle id is
        // sent; otherwise the recurring period and schedule go along too.
        String hash = hashPin(state.enteredPin);
        RecurredTopUpRequest request;
        if (AppUtils.isBrand(5)) {
            request = new RecurredTopUpRequest(hash, String.valueOf(state.bundleId));
        } else {
            // The recurring period is sent as text through String.valueOf, and state.schedule is
            // passed as given.
            request = new RecurredTopUpRequest(hash, String.valueOf(state.recurringPeriod), String.valueOf(state.bundleId), state.schedule);
        }

        getCompositeDisposable().add(getDataManager()
                .createRecurringTopUp(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> {
                            // Success switches the activity to the top-ups tab without reading the
                            // body.
                            if (response.isSuccessful()) {
                                ((MainActivity) ((TopUpAmountsFragment)getNavigator()).requireActivity()).selectTopUpsTab();
                            } else {
                                ((TopUpAmountsFragment)getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                            }
                        },
                        error -> ((TopUpAmountsFragment)getNavigator()).showError(error.getLocalizedMessage())));

    }

    /**
     * Replaces the bound list wholesale, clearing first so repeated loads don't append.
     */
    public void addTopUpsItemsToList(List<TopUpItem> topUpDataList) {
        topUpDataObservableList.clear();
        topUpDataObservableList.addAll(topUpDataList);
    }

    /**
     * Unlike the hashPin in PaymentMethodsViewModel, there is no null check, so data goes straight
     * to AppUtils.sha256Hex. Only the two caught exceptions lead to "".
     */
    private String hashPin(String data) {
        try {
            return AppUtils.sha256Hex(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

    public List<BrandTopUpResponse> getBrandTopUps() {
        return brandTopUps;
    }

    public MutableLiveData<List<TopUpItem>> getTopUpDataLiveData() {
        return topUpDataLiveData;
    }

    public ObservableList<TopUpItem> getTopUpDataObservableList() {
        return topUpDataObservableList;
    }
}
