/*
 * Lists payment methods for the TopUpState passed in and lets the user pick one, for the automatic
 * payment and PIN-forgotten flows. onCreate reads the state from the arguments; onViewCreated
 * adjusts title, container and button to the state's type, starts loading methods and feeds each
 * loaded list back into the view model for display. A tapped method is written into the state; for
 * PIN_FORGOTTEN the next step opens at once, for other types an authorization dialog asks first.
 * The next step is PaymentMethodDetailsFragment, which receives the same state.
 */
package app.topups.payment.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.VerifyPaymentBinding;
import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.topups.adapter.MultiTypeAdapter;
import app.cache.marker.Branded;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.code.splitters.alphacomm.data.model.api.response.PaymentMethodResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.VerifyPaymentViewModel;
import com.medion.alditalknl.R;

import javax.inject.Inject;
import javax.inject.Provider;

public class VerifyPaymentFragment extends BaseFragment implements Branded {

    public static final String TAG = VerifyPaymentFragment.class.getSimpleName();

    public VerifyPaymentBinding verifyPaymentBinding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public Provider<LinearLayoutManager> layoutManagerProvider;
    @Inject
    public DividerItemDecoration itemDecoration;
    @Inject
    public MultiTypeAdapter adapter;

    public TopUpState paymentData;

    @Override
    public void onResume() {
        super.onResume();

        // ViewModelProviders.of with the same fragment and class returns the instance already held
        // in the fragment's ViewModelStore, so this reaches the view model that createViewModel
        // produced.
        ViewModelProviders.of(this, viewModelFactory)
                .get(VerifyPaymentViewModel.class)
                .setNavigator(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        verifyPaymentBinding = (VerifyPaymentBinding) binding;

        // Only these two types change the title; any other type keeps the layout's own text.
        // Calling equals on the constant also tolerates a null type.
        if (TopUpType.PIN_FORGOTTEN.equals(paymentData.type)) {
            verifyPaymentBinding.title.setText(R.string.pincode_forgotten_header_txt);
        } else if (TopUpType.VERIFY_PAYMENT.equals(paymentData.type)) {
            verifyPaymentBinding.title.setText(R.string.automatic_topup_easy_payment_msg);
        }

        // Example: TOP_UP_RECURRING or PIN_FORGOTTEN hides the container, while VERIFY_PAYMENT
        // shows it.
        verifyPaymentBinding.container.setVisibility(
                TopUpType.TOP_UP_RECURRING.equals(paymentData.type) || TopUpType.PIN_FORGOTTEN.equals(paymentData.type)
                        ? View.GONE : View.VISIBLE);

        // The button is enabled only when payment details already exist in the state passed in.
        verifyPaymentBinding.button.setEnabled(paymentData.paymentInfo != null);

        ((VerifyPaymentViewModel) viewModel).getPaymentMethodsLiveData()
                .observe(getViewLifecycleOwner(), list ->
                        ((VerifyPaymentViewModel) viewModel).addPaymentMethods(list)
                );

        // With a bundleId present it is passed along to the load; without one only the type is
        // sent.
        if (paymentData.bundleId == null) {
            ((VerifyPaymentViewModel) viewModel).loadPaymentMethods(paymentData.type);
        } else {
            ((VerifyPaymentViewModel) viewModel).loadPaymentMethods(paymentData.type,
                    paymentData.bundleId);
        }

        layoutManagerProvider.get().setOrientation(LinearLayoutManager.VERTICAL);

        verifyPaymentBinding.recyclerView.addItemDecoration(itemDecoration);
        verifyPaymentBinding.recyclerView.setLayoutManager(layoutManagerProvider.get());

        // The listener is set before setAdapter, so taps from the first layout on already use it.
        adapter.listener = (position) -> {
            PaymentMethodResponse paymentMethodItem =
                    ((VerifyPaymentViewModel) viewModel).getItemOnPosition(position);

            // paymentMethodId and bundleId both take the method's id. This overwrites any bundleId set
            // earlier, such as the amount chosen in TopUpAmountsFragment.
            paymentData.paymentMethodId = paymentMethodItem.getId();
            paymentData.paymentMethod = paymentMethodItem;
            paymentData.bundleId = paymentMethodItem.getId();

            // PIN_FORGOTTEN skips the authorization dialog.
            if (TopUpType.PIN_FORGOTTEN.equals(paymentData.type)) {
                navigateToNextStep();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.automatic_payment));

                // The message is chosen by comparing the method's display name with localized
                // strings; a method matching neither gets a dialog with only a title and buttons.
                if (getString(R.string.iDEAL).equals(paymentMethodItem.getName())) {
                    builder.setMessage(R.string.sepa_authorization_ideal);
                } else if (getString(R.string.credit_card).equals(paymentMethodItem.getName())) {
                    builder.setMessage(R.string.sepa_authorization_credit_card);
                }

                builder.setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.ok), (dialog, which) ->
                                navigateToNextStep())
                        .create()
                        .show();
            }
        };

        verifyPaymentBinding.recyclerView.setAdapter(adapter);
    }

    public void openUrl(String url) {
        // Opens the URL in an app that handles ACTION_VIEW, then switches the main screen to its
        // home tab; if no app handles it, startActivity throws ActivityNotFoundException before
        // the tab switch.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        ((MainActivity) getActivity()).selectHomeTab();
    }

    /**
     * The parameters match DialogInterface.OnClickListener, so this can serve as a dialog button
     * handler; both arguments are ignored.
     */
    public void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
        ((VerifyPaymentViewModel)viewModel).deletePaymentInfo();
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).
                get(VerifyPaymentViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_payment;
    }

    @Override
    public String getTitle() {
        // PIN_FORGOTTEN gets its own title; every other type, null included, shows the automatic
        // payment title.
        return getString(TopUpType.PIN_FORGOTTEN.equals(paymentData.type)
                ? R.string.pincode_forgotten : R.string.automatic_payment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        paymentData = getArguments().getParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data");

        ((MainActivity) getActivity()).showBackButton();
    }

    public static VerifyPaymentFragment newInstance(TopUpState paymentData) {
        Bundle args = new Bundle();
        args.putParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data", paymentData);

        VerifyPaymentFragment fragment = new VerifyPaymentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public void showError(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.error))
                .setMessage(message)
                .setPositiveButton(getString(R.string.dismiss), null)
                .create()
                .show();
    }

    public final void navigateToNextStep() {
        // The fragment is added without a tag; only the back stack entry carries
        // PaymentMethodDetailsFragment.TAG, so findFragmentByTag will not find it.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer,
                        PaymentMethodDetailsFragment.newInstance(paymentData))
                .addToBackStack(PaymentMethodDetailsFragment.TAG)
                .commit();
    }

}
