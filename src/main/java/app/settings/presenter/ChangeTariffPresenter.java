package app.settings.presenter;

import c.b.k.v;
import c.k.m;
import c.l.a.k_2;
import c.l.a.r;

import com.code.splitters.alphacomm.data.model.api.request.ChangeTariffRequest;
import com.code.splitters.alphacomm.data.model.api.response.TariffResponse;
import com.medion.alditalknl.R;

import app.base.BaseViewModel;
import app.data.Repository;
import app.settings.contract.TariffNavigator;
import app.feature.pin.view.SettingsFragment;
import app.feature.pin.view.TariffChangeDetailsFragment;
import app.schedulers.AppSchedulerProvider;
import app.schedulers.SchedulerProvider;

/**
 * Holds display strings for the current and the chosen tariff side by side. The navigator must be
 * a TariffChangeDetailsFragment, because both result branches cast it.
 */
public class ChangeTariffPresenter extends BaseViewModel<TariffNavigator> {

    public final m<String> currentName = new m<>();
    public final m<String> currentStartingRate = new m<>();
    public final m<String> currentCostPerMinute = new m<>();
    public final m<String> currentCostPerSms = new m<>();
    public final m<String> currentCostPerMb = new m<>();
    public final m<String> currentRemark = new m<>();

    public final m<String> newName = new m<>();
    public final m<String> newStartingRate = new m<>();
    public final m<String> newCostPerMinute = new m<>();
    public final m<String> newCostPerSms = new m<>();
    public final m<String> newCostPerMb = new m<>();
    public final m<String> newRemark = new m<>();

    public ChangeTariffPresenter(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void changeTariff(int tariffId) {

        // The id is sent as its decimal string, e.g. 42 becomes "42".
        final ChangeTariffRequest request = new ChangeTariffRequest(String.valueOf(tariffId));

        getCompositeDisposable().c(getDataManager().changeTariff(request)
            .b(((AppSchedulerProvider) getSchedulerProvider()).io())
            .a(((AppSchedulerProvider) getSchedulerProvider()).ui())
            .b(disposable -> setIsLoading(true))
            .a(() -> setIsLoading(false))
            .a(response -> {
                if (response.a()) {

                    final TariffChangeDetailsFragment tccFragment = ((TariffChangeDetailsFragment)getNavigator());

                    // clear the back stack before returning to the settings screen
                    final k_2 fm = (k_2) tccFragment.T().r();
                    fm.e();
                    fm.l();
                    fm.a(null, 0, 1);

                    // After the back stack is cleared, the container shows a fresh
                    // SettingsFragment.
                    final r ft = tccFragment.T().r().a();
                    ft.a(R.id.fragmentContainer, SettingsFragment.newInstance(), SettingsFragment.TAG);
                    ft.a();

                } else {
                    // On failure the user stays on the details screen and sees the server's
                    // message.
                    final String message = v.a(response.c);
                    final TariffChangeDetailsFragment fragment = (TariffChangeDetailsFragment) getNavigator();
                    final c.b.k.k_2.a builder = new c.b.k.k_2.a(fragment.T());
                    builder.a.f = fragment.b(R.string.error);
                    builder.a.h = message;
                    builder.b(fragment.b(R.string.dismiss), null);
                    builder.a().show();
                }

            }, Throwable::printStackTrace));
    }

    /**
     * The rates are converted one by one. Remark and add-on are joined with a single space, e.g.
     * "Bundle" and "incl. SMS" give "Bundle incl. SMS".
     */
    public void setCurrentTariff(TariffResponse tariff) {

        currentName.a(tariff.getName());
        currentStartingRate.a(v.a(tariff.getStartingRate()));
        currentCostPerMinute.a(v.a(tariff.getCostPerMinute()));
        currentCostPerSms.a(v.a(tariff.getCostPerSms()));
        currentCostPerMb.a(v.a(tariff.getCostPerMb()));
        currentRemark.a(tariff.getRemark() + " " + tariff.getRemarkAddOn());
    }

    /**
     * Same conversion as setCurrentTariff, applied to the tariff being switched to.
     */
    public void setNewTariff(TariffResponse tariff) {

        newName.a(tariff.getName());
        newStartingRate.a(v.a(tariff.getStartingRate()));
        newCostPerMinute.a(v.a(tariff.getCostPerMinute()));
        newCostPerSms.a(v.a(tariff.getCostPerSms()));
        newCostPerMb.a(v.a(tariff.getCostPerMb()));
        newRemark.a(tariff.getRemark() + " " + tariff.getRemarkAddOn());
    }
}
