/*
 * Shows the list of top-up amounts for the TopUpState passed in through newInstance, and lets the
 * Next menu item carry the chosen amount onward. onCreate reads the state from the arguments,
 * onViewCreated wires the RecyclerView and asks the view model to load amounts, and each LiveData
 * result is handed back to the view model to fill the list. Picking a row only re-evaluates the
 * menu, so Next becomes usable once the adapter has a selection. Pressing Next copies the row's id
 * and amount into the state, then opens either the PIN check for recurring top-ups or the payment
 * method screen.
 */
package app.topups.payment.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TopUpAmountsBinding;
import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.feature.pin.PinMode;
import app.settings.pincode.PinCodeFragment;
import app.topups.adapter.MultiTypeAdapter;
import app.cache.callback.NameCallback;
import app.cache.marker.Sealed;

import app.util.AppUtils;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.TopUpAmountsViewModel;
import com.medion.alditalknl.R;

import javax.inject.Inject;
import javax.inject.Provider;

public class TopUpAmountsFragment extends BaseFragment implements Sealed,
        MultiTypeAdapter.OnItemSelectedListener, NameCallback {

    public static final String TAG = TopUpAmountsFragment.class.getSimpleName();

    public TopUpAmountsBinding amountsBinding;
    public TopUpAmountsViewModel amountsViewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public Provider<LinearLayoutManager> layoutManagerProvider;
    @Inject
    public MultiTypeAdapter adapter;

    public TopUpState paymentData;

    @Override
    public void onResume() {
        super.onResume();

        // The navigator and the adapter listener are set again on every resume, so row taps reach
        // onItemSelected only from onResume on.
        amountsViewModel.setNavigator(this);

        adapter.listener = this;
    }

    public void showError(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.error))
                .setMessage(message)
                .setPositiveButton(getString(R.string.dismiss), null)
                .create()
                .show();
    }

    @Override
    public void onItemSelected(int position) {
        // Invalidating the menu makes the system call onPrepareOptionsMenu again, which is where
        // Next is enabled or disabled for the new selection.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        amountsViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(TopUpAmountsViewModel.class);
        return amountsViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topup_amounts_fragment;
    }

    @Override
    public String getTitle() {
        // Recurring top-ups get the automatic top-up title; every other type, a null type
        // included, gets the generic top-ups title.
        return getString(paymentData.type == TopUpType.TOP_UP_RECURRING
                ? R.string.automatic_topup : R.string.title_topups);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.next, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // selectedPosition equal to RecyclerView.NO_POSITION means no row is chosen yet, so Next
        // stays disabled until a row is tapped.
        menu.findItem(R.id.next).setEnabled(adapter.selectedPosition != RecyclerView.NO_POSITION);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.next == item.getItemId()) {
            // Id and amount are read at the same index of getBrandTopUps, so that list must line
            // up with the rows the adapter shows; the amount is stored as its String.valueOf text.
            paymentData.bundleId = amountsViewModel.getBrandTopUps()
                    .get(adapter.selectedPosition)
                    .getId();
            paymentData.setAmount(String.valueOf(
                    amountsViewModel.getBrandTopUps().get(adapter.selectedPosition).getAmount()));

            if (TopUpType.TOP_UP_RECURRING == paymentData.type) {
                // When AppUtils.isBrand(5) is false, a recurring top-up goes back instead of opening the PIN
                // screen.
                if (AppUtils.isBrand(5)) {
                    PinCodeFragment pinFragment = PinCodeFragment.newInstance(PinMode.PIN_CHECK,
                            paymentData);
                    // Only a non-automatic state gets this fragment as name callback, so only then
                    // does onNameChanged submit the recurring top-up after the PIN step.
                    if (!paymentData.automatic) {
                        pinFragment.nameCallback = this;
                    }
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragmentContainer, pinFragment, PinCodeFragment.TAG)
                            .addToBackStack(PinCodeFragment.TAG)
                            .commit();
                } else {
                    getActivity().onBackPressed();
                }
            } else {
                // Every other type, such as TOP_UP_ONCE, goes on to pick a payment method with the
                // updated state.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragmentContainer,
                                PaymentMethodsFragment.newInstance(paymentData),
                                PaymentMethodsFragment.TAG)
                        .addToBackStack(PaymentMethodsFragment.TAG)
                        .commit();
            }

            // true marks the click as handled; any other item returns false so other handlers may
            // take it.
            return true;
        }
        return false;
    }

    @Override
    public void onNameChanged(String name) {
        // The name argument is unused; the callback only signals that the recurring top-up can now
        // be posted with the current state.
        amountsViewModel.postTopupRecurring(paymentData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment, so the Next item would never appear.
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            // The key must match the one newInstance writes; without arguments paymentData stays
            // null, yet getTitle and onViewCreated dereference it.
            paymentData = args.getParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        amountsBinding = (TopUpAmountsBinding) binding;

        getActivity().invalidateOptionsMenu();
        ((MainActivity) getActivity()).showBackButton();

        layoutManagerProvider.get().setOrientation(LinearLayoutManager.VERTICAL);

        amountsBinding.recyclerView.setLayoutManager(layoutManagerProvider.get());
        amountsBinding.recyclerView.setAdapter(adapter);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not keep the old observer alive.
        amountsViewModel.getTopUpDataLiveData()
                .observe(getViewLifecycleOwner(), topUpData -> amountsViewModel.addTopUpsItemsToList(topUpData));

        // A recurring top-up sends its current bundleId and true; every other type sends null and
        // false.
        amountsViewModel.loadAmountData(
                paymentData.type == TopUpType.TOP_UP_RECURRING ? paymentData.bundleId : null,
                paymentData.type == TopUpType.TOP_UP_RECURRING);
    }

    public static TopUpAmountsFragment newInstance(TopUpState paymentData) {
        Bundle args = new Bundle();
        // Stores the state under the same key onCreate reads, so a fragment built here always
        // starts with paymentData set.
        args.putParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data", paymentData);

        TopUpAmountsFragment fragment = new TopUpAmountsFragment();
        fragment.setArguments(args);

        return fragment;
    }

}
