/*
 * Shows the confirmation step of a tariff change and hands it to ChangeTariffPresenter.
 * TariffChangeFragment opens it with two Parcelable arguments, the current and the selected
 * TariffResponse; onViewCreated passes both to the presenter and keeps the selected id. The
 * toolbar's next item then calls changeTariff with that id. onCreate turns on the options menu and
 * registers this fragment as the presenter's TariffNavigator.
 */
package app.feature.pin.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.code.splitters.alphacomm.data.model.api.response.TariffResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.ui.binding.TariffBaseBinding;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.settings.contract.TariffNavigator;
import app.settings.presenter.ChangeTariffPresenter;

public class TariffChangeDetailsFragment extends BaseFragment implements TariffNavigator {

    /**
     * Must be set before createViewModel, which builds or reuses the ChangeTariffPresenter through
     * it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public ChangeTariffPresenter changeTariffViewModel;
    /**
     * Copied from the selected tariff in onViewCreated and sent to changeTariff by the next menu
     * item.
     */
    public Integer selectedTariffId;

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tariff_change_details;
    }

    @Override
    public String getTitle() {
        return getString(R.string.tariff);
    }

    @Override
    public BaseViewModel createViewModel() {
        // The same presenter object is later read through the base class's viewModel field and
        // cast back to ChangeTariffPresenter.
        this.changeTariffViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(ChangeTariffPresenter.class);
        return this.changeTariffViewModel;
    }

    // Called once the fragment's view has been created.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TariffBaseBinding fragmentTariffChangeBinding = (TariffBaseBinding) binding;
        ((MainActivity) requireActivity()).showBackButton();
        ((ChangeTariffPresenter) viewModel).setCurrentTariff(getArguments().getParcelable("args_current_tariff"));

        // The arguments must come from showChangeDetails with these keys. Without a selected
        // tariff, getParcelable returns null and getId throws NullPointerException.
        TariffResponse selectedTariff = getArguments().getParcelable("args_selected_tariff");
        selectedTariffId = selectedTariff.getId();
        ((ChangeTariffPresenter) viewModel).setNewTariff(selectedTariff);
    }

    // Creates the options menu.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called only because onCreate used setHasOptionsMenu(true).
        inflater.inflate(R.menu.next, menu);
    }

    // Handles a selected options menu item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the next item; any other item returns false, so it is left to
        // other handlers.
        if (item.getItemId() == R.id.next) {
            ((ChangeTariffPresenter) viewModel).changeTariff(selectedTariffId);
            return true;
        }
        return false;
    }

    // Called when the fragment is created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the next item does not appear.
        setHasOptionsMenu(true);
        this.changeTariffViewModel.setNavigator(this);
    }
}
