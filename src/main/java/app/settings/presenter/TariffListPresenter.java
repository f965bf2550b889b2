/*
 * Loads the tariff list and the current tariff for the tariff change screen, handing each result
 * out as LiveData. Both loaders run their repository call on the io scheduler and observe results
 * on the ui scheduler. Both cast the navigator to TariffChangeFragment to stop its refresh
 * indicator and show errors, so the navigator must be that fragment before either loader is
 * called.
 */
package app.settings.presenter;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;

import com.code.splitters.alphacomm.data.model.api.response.TariffResponse;

import app.base.BaseViewModel;
import app.data.Repository;
import app.settings.contract.TariffListNavigator;
import app.feature.pin.view.TariffChangeFragment;
import app.schedulers.SchedulerProvider;

import java.util.List;

public class TariffListPresenter extends BaseViewModel<TariffListNavigator>{

    /**
     * Replaced by a new instance on each loadTariffs call; observers must use the returned
     * LiveData, because an older instance receives no further values.
     */
    public MutableLiveData<List<TariffResponse>> tariffs;
    public MutableLiveData<TariffResponse> currentTariff;

    public TariffListPresenter(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * postValue still dispatches to the main thread asynchronously, so observers see the list
     * after this callback returns.
     */
    public LiveData<List<TariffResponse>> loadTariffs() {

        tariffs = new MutableLiveData<>();
        getCompositeDisposable().add(getDataManager().getTariffs()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    // On success, the refresh indicator and loading view stop and the content is
                    // shown. On an error, the refresh indicator stops and the message is shown.
                    if (response.isSuccessful()) {
                        tariffs.postValue(response.body().getData());

                        // Only this path stops and hides the shimmer placeholder and reveals the
                        // scroll content, so after an error the placeholder stays visible.
                        final TariffChangeFragment tariffChangeFragment = (TariffChangeFragment)getNavigator();
                        tariffChangeFragment.tariffBinding.refreshLayout.setRefreshing(false);
                        tariffChangeFragment.tariffBinding.shimmerLayout.stopShimmer();
                        tariffChangeFragment.tariffBinding.shimmerLayout.setVisibility(View.GONE);
                        tariffChangeFragment.tariffBinding.scrollContainer.setVisibility(View.VISIBLE);
                    } else {
                        ((TariffChangeFragment)getNavigator()).tariffBinding.refreshLayout.setRefreshing(false);
                        ((TariffChangeFragment)getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                    }
                }, throwable -> {
                    ((TariffChangeFragment)getNavigator()).tariffBinding.refreshLayout.setRefreshing(false);
                    ((TariffChangeFragment)getNavigator()).showError(throwable.getMessage());
                }));

        return tariffs;
    }

    public LiveData<TariffResponse> loadCurrentTariff() {

        // Follows the same fresh-instance rule as loadTariffs; an error only shows a message and
        // leaves this LiveData without a value.
        currentTariff = new MutableLiveData<>();
        getCompositeDisposable().add(getDataManager().getCurrentTariff()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {

                if (response.isSuccessful()) {
                    currentTariff.postValue(response.body());
                } else {
                    ((TariffChangeFragment)getNavigator()).showError(AppUtils.getErrorMessage(response.errorBody()));
                }
            }, throwable -> ((TariffChangeFragment)getNavigator()).showError(throwable.getMessage())));
        return currentTariff;
    }
}
