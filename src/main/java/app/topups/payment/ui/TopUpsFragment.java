package app.topups.payment.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.TopUpsBinding;
import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.topups.adapter.MultiTypeAdapter;
import app.cache.marker.Keyed;
import app.ui.verification.AgeVerificationFragment;

import app.util.AppUtils;

import com.code.splitters.alphacomm.AlphaCommApp;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.TopUpsViewModel;
import com.medion.alditalknl.R;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Top-up entry screen. Tapping a row opens the one-off amount list, voucher entry, or the
 * automatic top-up flow, chosen by the row's text.
 */
public class TopUpsFragment extends BaseFragment implements Keyed, MultiTypeAdapter.OnItemSelectedListener {

    public static final String TAG = TopUpsFragment.class.getSimpleName();

    public TopUpsBinding topUpsBinding;
    public TopUpsViewModel topUpsViewModel;

    public TopUpState paymentData;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public Provider<LinearLayoutManager> layoutManagerProvider;
    @Inject
    public MultiTypeAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();

        // Set on each resume so row taps are routed to this fragment.
        adapter.listener = this;

        ((MainActivity) getActivity()).hideBanner();
        ((MainActivity) getActivity()).disableHomeAndBackButton();

        // Finishes a verification started from the dialog in onItemSelected. There, ready is set
        // before age verification opens, and once active is also true this resume opens payment
        // verification. ready is cleared first so later resumes do not open it again.
        if (AlphaCommApp.instance.isReady() && AlphaCommApp.instance.isActive()) {
            AlphaCommApp.instance.setReady(false);
            navigateToVerifyPayment();
        }
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        topUpsViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(TopUpsViewModel.class);
        return topUpsViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topups;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_topups);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on topUpsViewModel having been assigned in createViewModel before this point.
        topUpsViewModel.setNavigator(this);
        // Each creation starts from an empty state. onItemSelected sets the type for the chosen
        // flow.
        paymentData = new TopUpState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topUpsBinding = (TopUpsBinding) binding;

        // Pull-to-refresh is handled by AutomaticPaymentRefreshListener, which gets this fragment.
        topUpsBinding.swipeRefresh.setOnRefreshListener(new AutomaticPaymentRefreshListener(this));
        layoutManagerProvider.get().setOrientation(LinearLayoutManager.VERTICAL);

        topUpsBinding.recyclerView.setLayoutManager(layoutManagerProvider.get());
        topUpsBinding.recyclerView.setAdapter(adapter);

        topUpsViewModel.checkAge();

        topUpsViewModel.getTopUpDataLiveData()
                .observe(getViewLifecycleOwner(), topUpData -> topUpsViewModel.addTopUpsItemsToList(topUpData));

        loadTopUpData();
    }

    @Override
    public void onItemSelected(int position) {
        // Rows are told apart by their displayed secondary text, so renaming these string
        // resources changes which screen a row opens.
        String secondaryText = topUpsViewModel.getTopUpDataObservableList()
                .get(position)
                .secondaryItem
                .title
                .c;

        if (secondaryText.equals(getString(R.string.once))) {
            paymentData.type = TopUpType.TOP_UP_ONCE;

            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, TopUpAmountsFragment.newInstance(paymentData),
                            TopUpAmountsFragment.TAG)
                    .addToBackStack(TopUpAmountsFragment.TAG)
                    .commit();

        } else if (secondaryText.equals(getString(R.string.with_voucher))) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, VoucherFragment.newInstance(),
                            VoucherFragment.TAG)
                    .addToBackStack(VoucherFragment.TAG)
                    .commit();

        } else if (secondaryText.equals(getString(R.string.automatic_topup))
                || secondaryText.equalsIgnoreCase("Slim betalen")) {

            // This branch is also taken for the literal "Slim betalen", matched ignoring case,
            // besides the automatic_topup string.
            paymentData.type = TopUpType.TOP_UP_RECURRING;

            // With no payment info yet, the user must confirm a payment verification before the
            // automatic top-up screen.
            if (isPaymentMethodSelected()) {

                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragmentContainer, AutomaticPaymentFragment.newInstance(paymentData),
                                AutomaticPaymentFragment.TAG)
                        .addToBackStack(AutomaticPaymentFragment.TAG)
                        .commit();

            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.payment_details))
                        .setMessage(getString(R.string.verify_payment_confirmation_dialog_message))
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            // If AppUtils.isBrand(5) holds and age is not yet confirmed, age verification opens
                            // first, and ready marks the verification as pending for onResume.
                            // Otherwise verification opens at once.
                            if (AppUtils.isBrand(5) && !AlphaCommApp.instance.isActive()) {
                                AlphaCommApp.instance.setReady(true);

                                getActivity().getSupportFragmentManager().beginTransaction()
                                        .add(R.id.fragmentContainer, new AgeVerificationFragment())
                                        .addToBackStack(AgeVerificationFragment.TAG)
                                        .commit();
                            } else {
                                navigateToVerifyPayment();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                        .show();
            }
        }
    }

    public void setAgeConfirmed(Boolean confirmed) {
        // A null confirmation counts as not confirmed.
        AlphaCommApp.instance.setActive(confirmed != null && confirmed);
    }

    public static TopUpsFragment newInstance() {
        Bundle args = new Bundle();
        TopUpsFragment fragment = new TopUpsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void loadTopUpData() {
        topUpsViewModel.loadRecurringAndPaymentInfo();
    }

    public final boolean isPaymentMethodSelected() {
        // A payment method counts as selected exactly when paymentInfo is non-null.
        return paymentData.paymentInfo != null;
    }

    public final void navigateToVerifyPayment() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, VerifyPaymentFragment.newInstance(paymentData),
                        VerifyPaymentFragment.TAG)
                .addToBackStack(VerifyPaymentFragment.TAG)
                .commit();
    }

}
