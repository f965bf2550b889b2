/*
 * Backs a screen that compares the subscriber's current tariff with a chosen new one and submits
 * the switch. setCurrentTariff and setNewTariff copy a TariffResponse into two parallel sets of
 * observable strings, with each cost formatted through AppUtils.formatEuro. changeTariff sends the
 * tariff id to the repository on the io scheduler and shows loading while the call runs. On the ui
 * scheduler it then either returns to a fresh SettingsFragment or shows the server's error message
 * in a dialog. The navigator must be a TariffChangeDetailsFragment, because both result branches
 * cast it to that class to reach its activity and strings.
 */
package app.settings.presenter;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import androidx.databinding.ObservableField;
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

public class ChangeTariffPresenter extends BaseViewModel<TariffNavigator> {

    /**
     * Bound fields for the tariff now in use, filled by setCurrentTariff.
     */
    public final ObservableField<String> currentName = new ObservableField<>();
    public final ObservableField<String> currentStartingRate = new ObservableField<>();
    public final ObservableField<String> currentCostPerMinute = new ObservableField<>();
    public final ObservableField<String> currentCostPerSms = new ObservableField<>();
    public final ObservableField<String> currentCostPerMb = new ObservableField<>();
    public final ObservableField<String> currentRemark = new ObservableField<>();

    /**
     * The same fields for the tariff being offered, filled by setNewTariff.
     */
    public final ObservableField<String> newName = new ObservableField<>();
    public final ObservableField<String> newStartingRate = new ObservableField<>();
    public final ObservableField<String> newCostPerMinute = new ObservableField<>();
    public final ObservableField<String> newCostPerSms = new ObservableField<>();
    public final ObservableField<String> newCostPerMb = new ObservableField<>();
    public final ObservableField<String> newRemark = new ObservableField<>();

    public ChangeTariffPresenter(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void changeTariff(int tariffId) {

        // The request takes the id as text, so 42 is sent as "42".
        final ChangeTariffRequest request = new ChangeTariffRequest(String.valueOf(tariffId));

        // Loading switches on at subscription and off in doFinally, so it is cleared after a
        // success, a server error or a thrown error alike.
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

                    final FragmentTransaction ft = detailsFragment.requireActivity().getSupportFragmentManager().beginTransaction();
                    // SettingsFragment replaces the container without adding a back-stack entry.
                    ft.replace(R.id.fragmentContainer, SettingsFragment.newInstance(), SettingsFragment.TAG);
                    ft.commit();

                } else {
                    final String message = AppUtils.getErrorMessage(response.errorBody());
                    final TariffChangeDetailsFragment fragment = (TariffChangeDetailsFragment) getNavigator();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    builder.setTitle(fragment.getString(R.string.error));
                    builder.setMessage(message);
                    // A null listener makes the button just close the dialog.
                    builder.setPositiveButton(fragment.getString(R.string.dismiss), null);
                    builder.create().show();
                }

            }, Throwable::printStackTrace));
    }

    public void setCurrentTariff(TariffResponse tariff) {

        currentName.set(tariff.getName());
        currentStartingRate.set(AppUtils.formatEuro(tariff.getStartingRate()));
        currentCostPerMinute.set(AppUtils.formatEuro(tariff.getCostPerMinute()));
        currentCostPerSms.set(AppUtils.formatEuro(tariff.getCostPerSms()));
        currentCostPerMb.set(AppUtils.formatEuro(tariff.getCostPerMb()));
        // Remark and add-on are joined with one space into a single line.
        currentRemark.set(tariff.getRemark() + " " + tariff.getRemarkAddOn());
    }

    public void setNewTariff(TariffResponse tariff) {

        newName.set(tariff.getName());
        newStartingRate.set(AppUtils.formatEuro(tariff.getStartingRate()));
        newCostPerMinute.set(AppUtils.formatEuro(tariff.getCostPerMinute()));
        newCostPerSms.set(AppUtils.formatEuro(tariff.getCostPerSms()));
        newCostPerMb.set(AppUtils.formatEuro(tariff.getCostPerMb()));
        newRemark.set(tariff.getRemark() + " " + tariff.getRemarkAddOn());
    }
}
