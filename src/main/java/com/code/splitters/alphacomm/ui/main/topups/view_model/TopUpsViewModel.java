package com.code.splitters.alphacomm.ui.main.topups.view_model;

import android.util.Pair;

import app.data.Repository;
import app.base.BaseViewModel;
import app.topups.item.TopUpItem;
import app.cache.state.SubtitleState;
import app.cache.marker.Keyed;
import app.topups.payment.ui.TopUpsFragment;
import app.schedulers.SchedulerProvider;

import c.k.k_2;
import c.k.m;
import c.k.n;
import androidx.lifecycle.MutableLiveData;

import com.medion.alditalknl.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the rows of the top-ups screen from a string array and the stored recurring and payment
 * info. It also passes the age check result to the fragment.
 */
public class TopUpsViewModel extends BaseViewModel<Keyed> {

    public final n<TopUpItem> topUpDataObservableList = new k_2<>();
    public final MutableLiveData<List<TopUpItem>> topUpDataLiveData = new MutableLiveData<>();

    public TopUpsViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Replaces the whole contents rather than appending.
     */
    public void addTopUpsItemsToList(List<TopUpItem> topUpDataList) {
        this.topUpDataObservableList.clear();
        this.topUpDataObservableList.addAll(topUpDataList);
    }

    /**
     * Assumes the navigator is a
     * TopUpsFragment; the cast fails otherwise. Failures are only printed.
     */
    public void checkAge() {
        getCompositeDisposable().add(
                getDataManager().getOverAge()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (response.isSuccessful()) {
                                ((TopUpsFragment) getNavigator()).setAgeConfirmed(response.body().getData().flag);
                            }
                        }, Throwable::printStackTrace)
        );
    }

    /**
     * The payment info request is combined with the recurring response into one Pair, so the row
     * list is built only once both results are present.
     */
    public void loadRecurringAndPaymentInfo() {
        getCompositeDisposable().add(
                getDataManager().getSubscriberRecurringInfo()
                        .doOnSubscribe(disposable -> setIsLoading(true))
                        .doFinally(() -> setIsLoading(false))
                        .flatMap(response -> Observable.zip(
                                Observable.just(response),
                                getDataManager().getSubscriberPaymentInfo(),
                                Pair::new)
                        )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(pair -> {
                            // Each half is stored only when its own check passes. A failed half
                            // keeps whatever the fragment held before.
                            if (pair.first.isSuccessful()) {
                                ((TopUpsFragment) getNavigator()).paymentData.recurringInfo = pair.first.body();
                            }

                            if (pair.second.isSuccessful()) {
                                ((TopUpsFragment) getNavigator()).paymentData.paymentInfo = pair.second.body();
                            }

                            TopUpsFragment navigator = (TopUpsFragment) getNavigator();
                            navigator.topUpsBinding.swipeRefresh.setRefreshing(false);

                            List<String> titles = Arrays.asList(navigator.requireActivity().getResources().getStringArray(R.array.upgrade_options_list));
                            List<TopUpItem> topUpItems = new ArrayList<>();
                            // One row per entry of upgrade_options_list, in array order.
                            for (int i = 0; i < titles.size(); i++) {
                                TopUpItem topUpItem = new TopUpItem();

                                String title = titles.get(i);
                                SubtitleState subtitleState = new SubtitleState(title);
                                // Matches the localized automatic top-up label, or the literal
                                // "Slim betalen" ignoring case. Matching rows get view type 2 and
                                // all others 1.
                                if (navigator.getString(R.string.automatic_topup).equals(title) || title.equalsIgnoreCase("Slim betalen")) {
                                    // The subtitle is filled in only when the fragment's isPaymentMethodSelected()
                                    // check passes; otherwise the row shows just its title.
                                    if (navigator.isPaymentMethodSelected()) {
                                        String paymentMethodName = navigator.paymentData.paymentInfo.getPaymentMethodName();
                                        m subtitle = subtitleState.subtitle;
                                        // Only notify observers when the subtitle actually changes
                                        if (paymentMethodName != subtitle.c) {
                                            subtitle.c = paymentMethodName;
                                            subtitle.d();
                                        }
                                    }
                                    topUpItem.viewType = 2;
                                } else {
                                    topUpItem.viewType = 1;
                                }
                                topUpItem.secondaryItem = subtitleState;
                                topUpItems.add(topUpItem);
                            }
                            navigator.topUpsViewModel.getTopUpDataLiveData().postValue(topUpItems);
                        }, throwable -> ((TopUpsFragment) getNavigator()).topUpsBinding.swipeRefresh.setRefreshing(false))
        );
    }

    public MutableLiveData<List<TopUpItem>> getTopUpDataLiveData() {
        return topUpDataLiveData;
    }

    public n<TopUpItem> getTopUpDataObservableList() {
        return topUpDataObservableList;
    }

}
