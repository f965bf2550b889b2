package com.code.splitters.alphacomm.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.base.BaseActivity;
import app.onboarding.OnboardingViewModel;
import app.onboarding.pincode.PinCodeFragment;
import app.onboarding.ui.PhoneNumberFragment;
import app.onboarding.verification.VerificationCodeFragment;
import app.ui.binding.OnboardingBinding;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Sign-up: mobile number, SMS code, then a new PIN. The steps are fragments in fragmentContainer
 * that share this activity's OnboardingViewModel; the toolbar text view "next" (titleText) sends
 * the current step on.
 */
public class OnboardingActivity extends BaseActivity<OnboardingBinding, OnboardingViewModel> implements HasSupportFragmentInjector {

    /**
     * When true the flow starts at the PIN step, for a user whose session is valid but who has no
     * PIN yet.
     */
    public static final String EXTRA_PIN_SETUP = "extra_pin_setup";

    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public ViewModelProvider.Factory viewModelFactory;

    public static Intent createIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    public static Intent createPinSetupIntent(Context context) {
        return createIntent(context).putExtra(EXTRA_PIN_SETUP, true);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    /**
     * The fragments fetch this instance from the activity's store without a factory, so it is
     * created here first.
     */
    @Override
    public OnboardingViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(OnboardingViewModel.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Restored fragments come back on their own; only a fresh start places the first step.
        if (savedInstanceState == null) {
            disableNext();
            if (getIntent().getBooleanExtra(EXTRA_PIN_SETUP, false)) {
                showFragment(new PinCodeFragment(), PinCodeFragment.TAG, false);
            } else {
                showFragment(new PhoneNumberFragment(), PhoneNumberFragment.TAG, false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's back arrow acts the same as the system back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void setToolbarTitle(String title) {
        binding.subtitle.setText(title);
    }

    public void showStep(String title) {
        setToolbarTitle(title);
    }

    /**
     * The first step has nowhere to go back to.
     */
    public void hideNavigation() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Every later step shows the back arrow.
     */
    public void onStepShown() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
    }

    public void enableNext() {
        binding.titleText.setEnabled(true);
    }

    public void disableNext() {
        binding.titleText.setEnabled(false);
    }

    public void onNumberComplete() {
        enableNext();
    }

    public void onNumberIncomplete() {
        disableNext();
    }

    public void openVerification() {
        showFragment(new VerificationCodeFragment(), VerificationCodeFragment.TAG, true);
    }

    public void openPinSetup() {
        showFragment(new PinCodeFragment(), PinCodeFragment.TAG, true);
    }

    /**
     * The session is already saved when this is called, so the main screen can open directly.
     */
    public void openLogin() {
        startActivity(MainActivity.createIntent(this));
        finish();
    }

    public void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dismiss), null)
                .show();
    }

    public void showException(Throwable throwable) {
        showErrorDialog(getString(R.string.error), throwable.getMessage());
    }
}
