/*
 * Runs the settings screen as the PinCodeNavigator of a PinCodePresenter: the presenter loads data
 * and calls back here to fill the binding or to swap fragments in fragmentContainer. mViewModel
 * must already be set when onCreate's body runs, because that body hands the presenter this
 * navigator and a version label and starts the mobile-number load. onViewCreated starts the age,
 * tariff-name and payment-info loads and repeats them on each swipe refresh. The shared request
 * object gathers payment info and a type before it goes to PinCodeFragment or
 * VerifyPaymentFragment. AlphaCommApp.instance's ready and active flags link the age-verification
 * detour to onResume.
 */
package app.feature.pin.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.util.AppUtils;
import com.code.splitters.alphacomm.AlphaCommApp;
import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.medion.alditalknl.R;

import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.ui.binding.PlanDetailsBinding;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.feature.pin.PinMode;
import app.settings.contract.PinCodeNavigator;
import app.settings.pincode.PinCodeFragment;
import app.settings.presenter.PinCodePresenter;
import app.topups.payment.ui.VerifyPaymentFragment;
import app.ui.verification.AgeVerificationFragment;

public class SettingsFragment extends BaseFragment implements PinCodeNavigator {

    public static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Must be set before createViewModel runs, because ViewModelProviders builds or reuses the
     * PinCodePresenter through it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Set by createViewModel; onCreate and onViewCreated dereference it, so it must not be null by
     * then.
     */
    public PinCodePresenter mViewModel;
    /**
     * Set in onViewCreated; hideLoading and the subtitle setters dereference it, so those
     * callbacks must not arrive before the view exists.
     */
    public PlanDetailsBinding settingsBinding;
    /**
     * One request per fragment instance, shared by the PIN-forgotten and payment flows:
     * setPaymentInfo fills paymentInfo, and each flow overwrites type before passing the request
     * on.
     */
    public TopUpState request = new TopUpState();

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_settings);
    }

    @Override
    public BaseViewModel createViewModel() {
        // For the same fragment scope, ViewModelProviders returns the presenter it already holds
        // rather than asking the factory again.
        this.mViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(PinCodePresenter.class);
        return this.mViewModel;
    }

    // Called once the fragment's view has been created.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast needs fragment_settings to produce a PlanDetailsBinding; otherwise
        // ClassCastException.
        settingsBinding = (PlanDetailsBinding) binding;
        ((MainActivity) requireActivity()).disableHomeAndBackButton();

        // A swipe reruns the same three loads as the first display. The spinner stops only when
        // the presenter calls hideLoading.
        settingsBinding.swipeRefresh.setOnRefreshListener(() -> {
            mViewModel.checkAge();
            mViewModel.loadTariffName();
            mViewModel.loadPaymentInfo();
        });
        mViewModel.checkAge();
        mViewModel.loadTariffName();
        mViewModel.loadPaymentInfo();
        ((TextView) view.findViewById(R.id.versionText)).setText(mViewModel.versionText);
        view.findViewById(R.id.logout).setOnClickListener(v -> mViewModel.logout());


    }

    // Called when the fragment is created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reports back through PinCodeNavigator methods that this fragment
        // implements, so it is registered before any load is started.
        this.mViewModel.setNavigator(this);
        // Joins the localized version prefix with a fixed number; onViewCreated later reads it
        // back through mViewModel.versionText.
        String versionName = getString(R.string.version) + " 2.0.13";
        this.mViewModel.setVersionText(versionName);
        this.mViewModel.loadMobileNumber();

    }

    // Called when the fragment resumes.
    @Override
    public void onResume() {
        super.onResume();
        // Both flags are true only after showPinOrPayment set ready while the PIN was off and
        // setPinEnabled(true) has since set active. Clearing ready first keeps later resumes from
        // repeating this, and showPinOrPayment now takes the payment branch because active is
        // true.
        if(AlphaCommApp.instance.isReady() && AlphaCommApp.instance.isActive()) {
            AlphaCommApp.instance.setReady(false);
            showPinOrPayment();
        }
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh spinner; showLoading leaves the view unchanged.
        settingsBinding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // requireContext throws IllegalStateException once the fragment is detached. The dismiss
        // button has no listener and only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = getString(R.string.error);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.dismiss), null);
        builder.create().show();
    }

    @Override
    public void navigateToOnboarding() {
        // Finishing the activity after starting onboarding keeps back navigation from returning to
        // settings.
        startActivity(OnboardingActivity.createIntent(requireActivity()));
        requireActivity().finish();
    }

    @Override
    public void showPinChange() {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // Added to the back stack, so back returns to this settings screen.
        transaction.replace(R.id.fragmentContainer, PinCodeFragment.newInstance(PinMode.PIN_CHANGE), PinCodeFragment.TAG);
        transaction.addToBackStack(PinCodeFragment.TAG);
        transaction.commit();
    }

    @Override
    public void showPinForgotten() {
        // Marks the shared request before it goes to the PIN screen, overwriting any type set
        // earlier.
        request.type = TopUpType.PIN_FORGOTTEN;

        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, PinCodeFragment.newInstance(PinMode.PIN_FORGOTTEN, request), PinCodeFragment.TAG);
        transaction.addToBackStack(PinCodeFragment.TAG);
        transaction.commit();
    }

    @Override
    public void openFaq() {
        // startActivity throws ActivityNotFoundException if no installed app handles the web link;
        // openHelp works the same way.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/services/faq/")));
    }

    @Override
    public void openHelp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/services/hulp-service/")));
    }

    @Override
    public void setVersionText(String versionText) {
        // subtitleText is also written by showOffStatus and setPaymentMethodName, so whichever of
        // the three runs last decides what is shown.
        settingsBinding.subtitleText.setText(versionText);
    }

    @Override
    public void showOffStatus() {
        settingsBinding.subtitleText.setText(getString(R.string.off));
    }

    @Override
    public void onPinEnabled() {
    }

    @Override
    public void onPinDisabled() {
    }

    @Override
    public void onPinReset() {

    }

    @Override
    public void showPinOrPayment() {
        // Age verification opens only when this check passes and the app is not active. Setting
        // ready makes onResume() continue to payment on return.
        if (AppUtils.isBrand(5)
                && !AlphaCommApp.instance.isActive()) {

            AlphaCommApp.instance.setReady(true);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // The back-stack entry is named AgeVerificationFragment.TAG, while the fragment itself
            // is added with no tag.
            transaction.replace(R.id.fragmentContainer, new AgeVerificationFragment(), null);
            transaction.addToBackStack(AgeVerificationFragment.TAG);
            transaction.commit();
        } else {
            // The branch taken when the brand check fails or the PIN is already active; see
            // onResume for the return path.
            showPaymentVerification();
        }
    }

    public final void showPaymentVerification() {
        // Overwrites any type that showPinForgotten set; paymentInfo goes along too if
        // setPaymentInfo has already run.
        request.type = TopUpType.VERIFY_PAYMENT;
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer,
                VerifyPaymentFragment.newInstance(request), VerifyPaymentFragment.TAG);
        transaction.addToBackStack(VerifyPaymentFragment.TAG);
        transaction.commit();
    }

    @Override
    public void setPinEnabled(Boolean enabled) {
        // Null counts as disabled: null gives false and TRUE gives true. onResume and
        // showPinOrPayment read this flag.
        AlphaCommApp.instance.setActive(enabled != null && enabled);
    }

    @Override
    public void setPaymentInfo(SubscriberPaymentInfoResponse response) {
        // Only stored here; it reaches the UI flows when a PIN-forgotten or payment request is
        // sent.
        request.paymentInfo = response;
    }

    /**
     * The automatic-payment row shows the stored method's name, or "off" from showOffStatus.
     */
    @Override
    public void setPaymentMethodName(String paymentMethodName) {
        settingsBinding.subtitleText.setText(paymentMethodName);
    }

    /**
     * Opened from the tariff row's change link.
     */
    @Override
    public void showTariffChange() {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // The back-stack entry has no name, and back returns to the settings screen.
        transaction.replace(R.id.fragmentContainer, new TariffChangeFragment(), null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Create new instance of the fragment.
     *
     * @return SettingsFragment
     */
    public static SettingsFragment newInstance() {
        // The empty Bundle gives the fragment non-null arguments.
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
