package app.settings.presenter;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import c.k.m;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.code.splitters.alphacomm.data.model.api.request.ChangeTariffRequest;
import com.code.splitters.alphacomm.data.model.api.response.TariffResponse;
import com.medion.alditalknl.R;

import app.base.BaseViewModel;
import app.data.Repository;
import app.settings.contract.TariffNavigator;
import app.feature.pin.view.SettingsFragment;
import app.feature.pin.view.TariffChangeDetailsFragment;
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

        getCompositeDisposable().add(getDataManager().changeTariff(request)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .doOnSubscribe(disposable -> setIsLoading(true))
            .doFinally(() -> setIsLoading(false))
            .subscribe(response -> {
                if (response.isSuccessful()) {

                    final TariffChangeDetailsFragment detailsFragment = ((TariffChangeDetailsFragment)getNavigator());

                    // clear the back stack before returning to the settings screen
                    final FragmentManager fm = detailsFragment.requireActivity().getSupportFragmentManager();
                    fm.popBackStackImmediate(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    // After the back stack is cleared, the container shows a fresh
                    // SettingsFragment.
                    final FragmentTransaction ft = detailsFragment.requireActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.fragmentContainer, SettingsFragment.newInstance(), SettingsFragment.TAG);
                    ft.commit();

                } else {
                    // On failure the user stays on the details screen and sees the server's
                    // message.
                    final String message = AppUtils.getErrorMessage(response.errorBody());
                    final TariffChangeDetailsFragment fragment = (TariffChangeDetailsFragment) getNavigator();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    builder.setTitle(fragment.getString(R.string.error));
                    builder.setMessage(message);
                    builder.setPositiveButton(fragment.getString(R.string.dismiss), null);
                    builder.create().show();
                }

            }, Throwable::printStackTrace));
    }

    /**
     * The rates are converted one by one. Remark and add-on are joined with a single space, e.g.
     * "Bundle" and "incl. SMS" give "Bundle incl. SMS".
     */
    public void setCurrentTariff(TariffResponse tariff) {

        currentName.a(tariff.getName());
        currentStartingRate.a(AppUtils.formatEuro(tariff.getStartingRate()));
        currentCostPerMinute.a(AppUtils.formatEuro(tariff.getCostPerMinute()));
        currentCostPerSms.a(AppUtils.formatEuro(tariff.getCostPerSms()));
        currentCostPerMb.a(AppUtils.formatEuro(tariff.getCostPerMb()));
        currentRemark.a(tariff.getRemark() + " " + tariff.getRemarkAddOn());
    }

    /**
     * Same conversion as setCurrentTariff, applied to the tariff being switched to.
     */
    public void setNewTariff(TariffResponse tariff) {

        newName.a(tariff.getName());
        newStartingRate.a(AppUtils.formatEuro(tariff.getStartingRate()));
        newCostPerMinute.a(AppUtils.formatEuro(tariff.getCostPerMinute()));
        newCostPerSms.a(AppUtils.formatEuro(tariff.getCostPerSms()));
        newCostPerMb.a(AppUtils.formatEuro(tariff.getCostPerMb()));
        newRemark.a(tariff.getRemark() + " " + tariff.getRemarkAddOn());
    }
}
