/*
 * Loads the recurring periods offered by the brand and turns each one into a selectable row.
 * loadPeriodSelectionData stores the response list in recurredPeriods and posts one TopUpItem per
 * period to topUpDataLiveData. addTopUpsItemsToList replaces the bound observable list with such
 * items.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.code.splitters.alphacomm.data.model.api.response.BrandRecurredPeriods;

import app.data.Repository;
import app.base.BaseViewModel;
import app.topups.item.TopUpItem;
import app.cache.marker.Marked;
import app.cache.state.LoadState;
import app.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

public class PeriodSelectionViewModel extends BaseViewModel<Marked> {
    public final ObservableList<TopUpItem> topUpDataObservableList = new ObservableArrayList<>();
    public final MutableLiveData<List<TopUpItem>> topUpDataLiveData = new MutableLiveData<>();

    /**
     * Null until the first successful load. It keeps the same order as the rows, so row i maps to
     * recurredPeriods.get(i).
     */
    public ArrayList<BrandRecurredPeriods> recurredPeriods;

    public PeriodSelectionViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * An error response only clears loading and publishes nothing, and a thrown error does the
     * same, so no message reaches the user from here.
     */
    public void loadPeriodSelectionData() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .getBrandRecurredPeriods()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    setIsLoading(false);
                    if (response.isSuccessful()) {
                        List<TopUpItem> topUpItems = new ArrayList<>();
                        recurredPeriods = response.body().getData();
                        for (BrandRecurredPeriods item : recurredPeriods) {
                            TopUpItem topUpItem = new TopUpItem();
                            LoadState loadState = new LoadState(item.getName());
                            // Each row carries its period id in the LoadState id field.
                            loadState.id = item.getId();
                            topUpItem.primaryItem = loadState;
                            // Uses viewType 3 with a LoadState primary item, the same row shape
                            // TopUpAmountsViewModel builds.
                            topUpItem.viewType = 3;
                            topUpItems.add(topUpItem);
                        }
                        topUpDataLiveData.setValue(topUpItems);
                    }
                }, error -> setIsLoading(false)));
    }

    public void addTopUpsItemsToList(List<TopUpItem> topUpDataList) {
        // Clears first so that repeated loads replace the rows instead of adding to them.
        topUpDataObservableList.clear();
        topUpDataObservableList.addAll(topUpDataList);
    }

    public ArrayList<BrandRecurredPeriods> getRecurredPeriods() {
        return recurredPeriods;
    }

    public MutableLiveData<List<TopUpItem>> getTopUpDataLiveData() {
        return topUpDataLiveData;
    }

    public ObservableList<TopUpItem> getTopUpDataObservableList() {
        return topUpDataObservableList;
    }
}
