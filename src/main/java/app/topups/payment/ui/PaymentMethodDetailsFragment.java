/*
 * Lists the payment-method options held in paymentData.paymentMethod. When one is selected, it
 * stores that option's id in the state and sends the view model request that matches the top-up
 * type. The title also depends on the type. onViewCreated reads the arguments, hides the banner,
 * sets up the list, observes the view model's live data and starts loading. onStart connects the
 * navigator and the row listener. openUrl opens a link outside the app and switches to the home
 * tab.
 */
package app.topups.payment.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentMethodDetailsViewModel;
import com.medion.alditalknl.R;

import app.ui.binding.TopUpDetailsBinding;
import app.base.BaseViewModel;
import app.base.BaseFragment;
import app.cache.marker.Flagged;
import app.topups.adapter.MultiTypeAdapter;
import app.network.model.TopUpState;
import app.network.model.TopUpType;

import javax.inject.Provider;

public class PaymentMethodDetailsFragment extends BaseFragment implements Flagged, MultiTypeAdapter.OnItemSelectedListener {
    public static final String TAG;
    public TopUpDetailsBinding paymentMethodDetailsBinding;
    public MultiTypeAdapter adapter;
    public Provider<LinearLayoutManager> layoutManagerProvider;
    public TopUpState paymentData;
    public ViewModelProvider.Factory viewModelFactory;
    public PaymentMethodDetailsViewModel paymentMethodDetailsViewModel;

    static {
        TAG = PaymentMethodDetailsFragment.class.getSimpleName();
    }

    @Override
    public String getTitle() {
        // BUNDLE maps to the bundles title, VERIFY_PAYMENT to automatic payment, PIN_FORGOTTEN to
        // PIN forgotten, and any other type, including null, to top-ups. paymentData must already
        // be set when this runs.
        return getString(TopUpType.BUNDLE.equals(this.paymentData.type) ? R.string.title_bundles : TopUpType.VERIFY_PAYMENT.equals(this.paymentData.type) ? R.string.automatic_payment : this.paymentData.type == TopUpType.PIN_FORGOTTEN ? R.string.pincode_forgotten : R.string.title_topups);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_method_details;
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        PaymentMethodDetailsViewModel paymentMethodDetailsViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(PaymentMethodDetailsViewModel.class);
        // Keeps a typed reference for the observer, the load call and the payment requests.
        this.paymentMethodDetailsViewModel = paymentMethodDetailsViewModel;
        return paymentMethodDetailsViewModel;
    }

    public static PaymentMethodDetailsFragment newInstance(TopUpState topUpState) {
        Bundle args = new Bundle();
        args.putParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data", topUpState);
        PaymentMethodDetailsFragment fragment = new PaymentMethodDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.paymentMethodDetailsBinding = (TopUpDetailsBinding) this.binding;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments paymentData stays null, and loading the methods below throws.
            this.paymentData = bundle.getParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data");
        }
        ((MainActivity) requireActivity()).hideBanner();
        ((MainActivity) requireActivity()).showBackButton();
        this.layoutManagerProvider.get().setOrientation(RecyclerView.VERTICAL);
        this.paymentMethodDetailsBinding.recyclerView.setLayoutManager(this.layoutManagerProvider.get());
        this.paymentMethodDetailsBinding.recyclerView.setAdapter(this.adapter);
        // Each emitted list is handed back to the view model, tied to the view's lifecycle.
        this.paymentMethodDetailsViewModel.getTopUpDataLiveData().observe(getViewLifecycleOwner(), list -> this.paymentMethodDetailsViewModel.addTopUpsItemsToList(list));
        // Requires paymentMethod to be non-null. Its method list sets both the rows and the
        // indexes onItemSelected uses.
        this.paymentMethodDetailsViewModel.loadPaymentMethodDetails(this.paymentData.paymentMethod.getMethods());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.paymentMethodDetailsViewModel.setNavigator(this);
        // Row taps reach onItemSelected only once this listener is set.
        this.adapter.listener = this;
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes the same method list that was passed to loadPaymentMethodDetails, so
        // the row order must match it. The chosen method's id is stored as the option id.
        int optionId = this.paymentData.paymentMethod.getMethods().get(position).getId();
        this.paymentData.setPaymentMethodOptionId(Integer.valueOf(optionId));
        TopUpState topUpState = this.paymentData;
        TopUpType type = topUpState.type;
        // Types other than these five post nothing, although the option id has already been
        // stored.
        if (TopUpType.PIN_FORGOTTEN == type) {
            this.paymentMethodDetailsViewModel.postPinForgotten(topUpState);
        } else if (TopUpType.TOP_UP_ONCE == type) {
            this.paymentMethodDetailsViewModel.postTopUpPay(topUpState);
        } else if (TopUpType.BUNDLE == type) {
            this.paymentMethodDetailsViewModel.postBundlePay(topUpState);
        } else if (TopUpType.TOP_UP_RECURRING == type || TopUpType.VERIFY_PAYMENT == type) {
            // Update the stored payment info if there is one, otherwise create it
            boolean hasPaymentInfo = false;
            // Example: existing paymentInfo leads to putSubscriberPaymentInfo to update it, and
            // null paymentInfo leads to postSubscriberPaymentInfo to create it.
            if (this.paymentData.paymentInfo != null) {
                hasPaymentInfo = true;
            }
            if (hasPaymentInfo) {
                this.paymentMethodDetailsViewModel.putSubscriberPaymentInfo(this.paymentData);
            } else {
                this.paymentMethodDetailsViewModel.postSubscriberPaymentInfo(this.paymentData);
            }
        }
    }

    public void openUrl(String url) {
        // Opens the URL with ACTION_VIEW. startActivity throws ActivityNotFoundException when no
        // app handles it, and then the home tab switch below does not run.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        startActivity(intent);
        ((MainActivity) requireActivity()).selectHomeTab();
    }

    public void showError(String errorMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setTitle(getString(R.string.error));
        alertDialogBuilder.setMessage(errorMessage);
        // The dismiss button has no handler, so it only closes the dialog.
        alertDialogBuilder.setNegativeButton(getString(R.string.dismiss), null);
        alertDialogBuilder.create().show();
    }
}
