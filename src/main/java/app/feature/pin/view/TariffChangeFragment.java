/*
 * Lists the available tariffs alongside the subscriber's current one, then opens
 * TariffChangeDetailsFragment for the tariff that is tapped. The layout manager, adapter and
 * factory must be injected before use. onCreate registers this fragment as the presenter's
 * navigator, onViewCreated wires the RecyclerView with a divider, and onActivityCreated starts the
 * shimmer and subscribes to the current-tariff and tariff-list LiveData. A tap reaches
 * showChangeDetails through TariffAdapter's holder, which bundles the stored current tariff with
 * the chosen one.
 */
package app.feature.pin.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.code.splitters.alphacomm.data.model.api.response.TariffResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.ui.binding.TariffListBindingBase;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.settings.contract.TariffListNavigator;
import app.settings.presenter.TariffListPresenter;
import app.ui.feature.settings.tariffs.TariffAdapter;

public class TariffChangeFragment extends BaseFragment implements TariffListNavigator, TariffAdapter.Listener {

    /**
     * Must be set before createViewModel, which obtains the TariffListPresenter through it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Injected; onViewCreated forces it to vertical orientation before attaching it.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Injected; onViewCreated makes this fragment its listener, and the holder casts that listener
     * back to TariffChangeFragment.
     */
    public TariffAdapter adapter;

    public TariffListPresenter tariffListViewModel;
    public TariffListBindingBase tariffBinding;
    /**
     * Filled by the current-tariff observer. It stays null until that LiveData emits, so a tap
     * before then sends a null current tariff.
     */
    public TariffResponse currentTariff;

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tariff_change;
    }

    @Override
    public String getTitle() {
        return getString(R.string.tariff);
    }

    @Override
    public BaseViewModel createViewModel() {
        this.tariffListViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(TariffListPresenter.class);
        return this.tariffListViewModel;
    }

    // Called once the fragment's view has been created.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast needs fragment_tariff_change to produce a TariffListBindingBase; otherwise
        // ClassCastException.
        tariffBinding = (TariffListBindingBase) binding;
        ((MainActivity) requireActivity()).showBackButton();

        // Pull-to-refresh calls loadTariffs, which observes the presenter's loadTariffs result
        // again.
        tariffBinding.refreshLayout.setOnRefreshListener(this::loadTariffs);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tariffBinding.tariffList.setLayoutManager(layoutManager);
        adapter.listener = this;
        tariffBinding.tariffList.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = requireContext().getDrawable(R.drawable.divider);
        // Context.getDrawable may return null, and DividerItemDecoration.setDrawable rejects null,
        // so the null case fails here with the same message.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        dividerItemDecoration.setDrawable(divider);
        tariffBinding.tariffList.addItemDecoration(dividerItemDecoration);
    }

    // Called when the fragment is created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reports back through TariffListNavigator methods, so it is registered
        // right after creation.
        this.tariffListViewModel.setNavigator(this);
    }

    // Called once the host activity has been created; marks the callback as handled itself.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tariffBinding.shimmerLayout.startShimmer();

        ((TariffListPresenter) viewModel).loadCurrentTariff().observe(this, tariff -> {
            // Kept for showChangeDetails, which passes it on as args_current_tariff.
            currentTariff = tariff;
            tariffBinding.titleText.setText(tariff.getName());
            tariffBinding.amountText.setText(tariff.getDescription());
        });
        loadTariffs();
    }

    public void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        String title = getString(R.string.error);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.dismiss), null);
        builder.create().show();
    }

    /**
     * Replaces this list but is not added to the back stack, so back does not return to the list
     * by reversing this transaction.
     */
    public void showChangeDetails(TariffResponse tariff) {
        Bundle args = new Bundle();
        // These keys must match the ones TariffChangeDetailsFragment reads in onViewCreated.
        args.putParcelable("args_current_tariff", currentTariff);
        args.putParcelable("args_selected_tariff", tariff);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = new TariffChangeDetailsFragment();
        fragment.setArguments(args);
        transaction.replace(R.id.fragmentContainer, fragment, null);
        transaction.commit();
    }

    public final void loadTariffs() {
        ((TariffListPresenter) viewModel).loadTariffs().observe(this, tariffs -> {
            // The whole list is replaced at once, so the adapter is told that everything changed
            // rather than given item-level updates.
            adapter.tariffs = tariffs;
            adapter.notifyDataSetChanged();
        });
    }
}
