package app.feature.pin.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import c.b.k.k_2;
import c.l.a.r;
import c.n.v;
import c.p.d.h_2;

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

    public v.b viewModelFactory;

    public LinearLayoutManager layoutManager;

    public TariffAdapter adapter;

    public TariffListPresenter tariffListViewModel;
    public TariffListBindingBase tariffBinding;
    /**
     * The latest current tariff, sent as args_current_tariff. It stays null until the first
     * emission.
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
        return b(R.string.tariff);
    }

    @Override
    public BaseViewModel createViewModel() {
        this.tariffListViewModel = c.b.k.v.a(this, this.viewModelFactory).a(TariffListPresenter.class);
        return this.tariffListViewModel;
    }

    // Called once the fragment's view has been created.
    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        tariffBinding = (TariffListBindingBase) binding;
        ((MainActivity) T()).showBackButton();

        tariffBinding.refreshLayout.setOnRefreshListener(this::loadTariffs);

        // layoutManager and adapter come from TariffChangeModule and must be injected before the
        // view is created.
        layoutManager.m(1);
        tariffBinding.tariffList.setLayoutManager(layoutManager);
        // This must be this fragment because the adapter's holder casts the listener to
        // TariffChangeFragment.
        adapter.listener = this;
        tariffBinding.tariffList.setAdapter(adapter);
        h_2 dividerItemDecoration = new h_2(V(), 1);
        Drawable divider = V().getDrawable(R.drawable.divider);
        // Stops here rather than add a divider with no drawable.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        dividerItemDecoration.a = divider;
        tariffBinding.tariffList.addItemDecoration(dividerItemDecoration);
    }

    // Called when the fragment is created.
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        this.tariffListViewModel.setNavigator(this);
    }

    // Called once the host activity has been created; marks the callback as handled itself.
    @Override
    public void a(Bundle savedInstanceState) {
        this.F = true;

        tariffBinding.shimmerLayout.b();

        ((TariffListPresenter) viewModel).getCurrentTariffLiveData().a(this, tariff -> {
            // Each emission refreshes the header and the tariff handed to the details screen.
            currentTariff = tariff;
            tariffBinding.titleText.setText(tariff.getName());
            tariffBinding.amountText.setText(tariff.getDescription());
        });
        loadTariffs();
    }

    public void showError(String message) {
        k_2.a builder = new k_2.a(T());
        String title = b(R.string.error);
        AlertController.b params = builder.a;
        params.f = title;
        params.h = message;
        builder.b(b(R.string.dismiss), null);
        builder.a().show();
    }

    /**
     * The current tariff may still be null here if none has arrived.
     */
    public void showChangeDetails(TariffResponse tariff) {
        Bundle args = new Bundle();
        args.putParcelable("args_current_tariff", currentTariff);
        args.putParcelable("args_selected_tariff", tariff);
        r transaction = T().r().a();
        Fragment fragment = new TariffChangeDetailsFragment();
        fragment.e(args);
        transaction.a(R.id.fragmentContainer, fragment, null);
        transaction.a();
    }

    /**
     * Each call registers an observer bound to this fragment. Every emission replaces the
     * adapter's whole list.
     */
    public final void loadTariffs() {
        ((TariffListPresenter) viewModel).getTariffsLiveData().a(this, tariffs -> {
            // The adapter keeps this list instance.
            adapter.tariffs = tariffs;
            adapter.a_3.b();
        });
    }
}
