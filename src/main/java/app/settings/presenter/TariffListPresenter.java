package app.settings.presenter;

import android.view.View;

import androidx.lifecycle.LiveData;

import c.b.k.v;

import com.code.splitters.alphacomm.data.model.api.response.TariffResponse;

import app.base.BaseViewModel;
import app.data.Repository;
import app.settings.contract.TariffListNavigator;
import app.feature.pin.view.TariffChangeFragment;
import app.schedulers.AppSchedulerProvider;
import app.schedulers.SchedulerProvider;

import java.util.List;

/**
 * The navigator must be a TariffChangeFragment, because responses are handled by casting to it and
 * updating its views directly.
 */
public class TariffListPresenter extends BaseViewModel<TariffListNavigator>{

    public c.n.p<List<TariffResponse>> tariffs;
    public c.n.p<TariffResponse> currentTariff;

    public TariffListPresenter(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public LiveData<List<TariffResponse>> loadTariffs() {

        // Each call creates a new LiveData, so observers of an earlier result receive nothing
        // more. Callers must observe the instance that is returned.
        tariffs = new c.n.p<>();
        getCompositeDisposable().c(getDataManager().getTariffs()
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
                .c(response -> {

                    // On success, the refresh indicator and loading view stop and the content is
                    // shown. On an API error, only the message is shown.
                    if (response.a()) {
                        tariffs.a(response.b.getData());

                        final TariffChangeFragment tariffChangeFragment = (TariffChangeFragment)getNavigator();
                        tariffChangeFragment.binding.swipeRefreshLayout.setRefreshing(false);
                        tariffChangeFragment.binding.loadingView.c();
                        tariffChangeFragment.binding.loadingView.setVisibility(View.GONE);
                        tariffChangeFragment.binding.contentView.setVisibility(View.VISIBLE);
                    } else {
                        ((TariffChangeFragment)getNavigator()).showError(v.a(response.c));
                    }
                }));

        return tariffs;
    }

    public LiveData<TariffResponse> loadCurrentTariff() {

        // Replaced on every call, with the same consequence for earlier observers as in
        // loadTariffs.
        currentTariff = new c.n.p<>();
        getCompositeDisposable().c(getDataManager().getCurrentTariff()
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
            .c(response -> {

                if (response.a()) {
                    currentTariff.a(response.b);
                } else {
                    ((TariffChangeFragment)getNavigator()).showError(v.a(response.c));
                }
            }));
        return currentTariff;
    }
}
