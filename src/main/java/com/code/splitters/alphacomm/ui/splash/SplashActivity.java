package com.code.splitters.alphacomm.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.medion.alditalknl.R;

import app.base.BaseActivity;
import app.rootcheck.RootDetectionView;
import app.rootcheck.RootDetectorPresenter;
import app.ui.binding.BaseSplashBinding;

import io.reactivex.Completable;

/**
 * Launcher screen. It runs the root check first; on a device without root it checks the stored
 * session and opens the main screen, the PIN set-up or the onboarding.
 */
public class SplashActivity extends BaseActivity<BaseSplashBinding, RootDetectorPresenter> implements RootDetectionView {

    public RootDetectorPresenter presenter;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public RootDetectorPresenter createViewModel() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.setNavigator(this);

        // The root check runs shell commands and waits for them, so it runs off the main thread.
        presenter.getCompositeDisposable().add(
                Completable.fromAction(() -> presenter.checkRoot(getApplicationContext()))
                        .subscribeOn(presenter.getSchedulerProvider().io())
                        .subscribe(() -> {
                        }, Throwable::printStackTrace));
    }

    /**
     * checkRoot reports on the thread it ran on; the session check starts from the main thread.
     */
    @Override
    public void proceedAfterRootCheck() {
        runOnUiThread(() -> presenter.checkAuthentication());
    }

    /**
     * The warning cannot be dismissed and the app goes no further: its only button closes the
     * screen.
     */
    @Override
    public void showRootWarning() {
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setTitle(getString(R.string.root_warning_title))
                .setMessage(getString(R.string.root_warning_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> finish())
                .show());
    }

    /**
     * The session was refreshed and a PIN exists.
     */
    @Override
    public void navigateToPinEntry() {
        startActivity(MainActivity.createIntent(this));
        finish();
    }

    /**
     * The session was refreshed but no PIN is set yet.
     */
    @Override
    public void navigateToPinSetup() {
        startActivity(OnboardingActivity.createPinSetupIntent(this));
        finish();
    }

    /**
     * No stored session, or its refresh failed.
     */
    @Override
    public void showError() {
        startActivity(OnboardingActivity.createIntent(this));
        finish();
    }
}
