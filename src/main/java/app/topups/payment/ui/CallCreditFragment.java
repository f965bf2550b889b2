/*
 * Shows a bundle bought from call credit: the bundle's name and price, the main balance and the
 * bonus balance. onCreate registers with the view model and reads the TopUpState from the
 * arguments. onViewCreated fills the bundle row and requests the main balance when a bundle is
 * set. onBalancesLoaded fills both balance rows and sets canPay, which onPrepareOptionsMenu uses
 * to enable Next. Next posts the bundle payment, and the dialog handlers either activate a
 * recurring bundle or return to the home tab.
 */
package app.topups.payment.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import com.code.splitters.alphacomm.data.model.api.response.BrandBundle;
import com.code.splitters.alphacomm.data.model.api.response.MainBalanceDetailResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.CallCreditViewModel;
import com.medion.alditalknl.R;

import app.ui.binding.CallCreditBinding;
import app.base.BaseViewModel;
import app.base.BaseFragment;
import app.cache.marker.Tagged;
import app.network.model.TopUpState;
import app.topups.adapter.MultiTypeAdapter;

import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

public class CallCreditFragment extends BaseFragment implements Tagged {
    public static final String TAG;
    public CallCreditBinding callCreditBinding;
    /**
     * False until a balance list with a "main" entry arrives, so Next starts disabled.
     */
    public boolean canPay;
    public MultiTypeAdapter adapter;
    public Provider<LinearLayoutManager> layoutManagerProvider;
    public DividerItemDecoration itemDecoration;
    public TopUpState paymentData;
    public ViewModelProvider.Factory viewModelFactory;

    static {
        TAG = CallCreditFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_credit;
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_bundles);
    }

    public static CallCreditFragment newInstance(TopUpState data) {
        Bundle args = new Bundle();
        args.putParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data", data);
        CallCreditFragment fragment = new CallCreditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.callCreditBinding = (CallCreditBinding) this.binding;
        ((CallCreditViewModel) this.viewModel).getCallCreditLiveData().observe(getViewLifecycleOwner(), list -> ((CallCreditViewModel) this.viewModel).addCallCreditData(list));
        TopUpState topUpState = this.paymentData;
        // With no state or no bundle, no rows are filled and no balance is requested, so canPay
        // stays false.
        if (topUpState != null) {
            BrandBundle bundle = topUpState.bundle;
            if (bundle != null) {
                this.callCreditBinding.bundleThree.titleText.setText(bundle.getName());
                this.callCreditBinding.bundleThree.valueText.setText(AppUtils.formatEuro(this.paymentData.bundle.getPrice()));
                ((CallCreditViewModel) this.viewModel).loadMainBalance();
            }
        }
    }

    /**
     * Two separate passes take the amount of the first entry typed "main" and of the first typed
     * "bonus". A missing type leaves its amount null, and that null is passed to formatEuro.
     * Example: main 10.0, bonus 2.0 and price 7.5 set canPay to true, while price 12.0 sets it to
     * false. An empty list or one without "main" leaves canPay and the menu untouched.
     */
    public void onBalancesLoaded(List<MainBalanceDetailResponse> balances) {
        Double mainAmount = null;
        Iterator<MainBalanceDetailResponse> mainIterator = balances.iterator();
        while (true) {
            if (!mainIterator.hasNext()) {
                break;
            }
            MainBalanceDetailResponse balance = mainIterator.next();
            if ("main".equals(balance.getType())) {
                mainAmount = balance.getAmount();
                break;
            }
        }
        Double bonusAmount = null;
        Iterator<MainBalanceDetailResponse> bonusIterator = balances.iterator();
        while (true) {
            if (!bonusIterator.hasNext()) {
                break;
            }
            MainBalanceDetailResponse bonusBalance = bonusIterator.next();
            if ("bonus".equals(bonusBalance.getType())) {
                bonusAmount = bonusBalance.getAmount();
                break;
            }
        }
        this.callCreditBinding.bundleTwo.titleText.setText(getString(R.string.main_balance_credit));
        this.callCreditBinding.bundleTwo.valueText.setText(AppUtils.formatEuro(mainAmount));
        this.callCreditBinding.bundleOne.titleText.setText(getString(R.string.bonus_credit));
        this.callCreditBinding.bundleOne.valueText.setText(AppUtils.formatEuro(bonusAmount));
        boolean coversPrice = false;
        if (mainAmount != null) {
            // Paying is only possible when the main balance covers the bundle price
            if (mainAmount.doubleValue() >= this.paymentData.bundle.getPrice()) {
                coversPrice = true;
            }
            this.canPay = coversPrice;
            // Invalidating the menu makes onPrepareOptionsMenu run again with the new canPay.
            requireActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Called by both dialog handlers below as well as directly.
     */
    public void returnToMain() {
        ((MainActivity) requireActivity()).selectHomeTab();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Dialog button handler that activates a recurring bundle using the current bundle's id, so
     * paymentData.bundle must be set.
     */
    public void onActivateConfirmed(DialogInterface dialog, int which) {
        ((CallCreditViewModel) this.viewModel).activateRecurringBundle(this.paymentData.bundle.getId());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Reflects canPay, so Next is enabled only after the main balance is known to cover the
        // price.
        menu.findItem(R.id.next).setEnabled(this.canPay);
    }

    public void onActivateDeclined(DialogInterface dialog, int which) {
        returnToMain();
    }

    public void onCloseClick(DialogInterface dialog, int which) {
        returnToMain();
    }

    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this, this.viewModelFactory).get(CallCreditViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.next, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((CallCreditViewModel) this.viewModel).setNavigator(this);
        // Arguments are read on every creation, also when the fragment is recreated from saved
        // state.
        Bundle args = getArguments();
        if (args != null) {
            this.paymentData = args.getParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.next) {
            return false;
        }
        ((CallCreditViewModel) this.viewModel).postBundlePay(this.paymentData);
        return true;
    }

    public void showError(String error) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setTitle(getString(R.string.error));
        alertDialogBuilder.setMessage(error);
        // Dismissing this error also pops the back stack, which leaves this screen.
        alertDialogBuilder.setNegativeButton(getString(R.string.dismiss), (dialog, which) -> ((MainActivity) requireActivity()).popBackStack());
        alertDialogBuilder.create().show();
    }
}
