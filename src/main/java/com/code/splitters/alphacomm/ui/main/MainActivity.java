/*
 * Hosts the app's main screen: a toolbar with a title, a banner, and a bottom navigation bar whose
 * tabs swap fragments in a single container. Every tab change goes through navigationListener,
 * whether the user taps it or code sets it through selectNavigationItem. The listener clears the
 * back stack and replaces the container with a new fragment. The DetailsPresenter gets this
 * activity as its navigator, and openNextStep posts the voucher code when the voucher screen is on
 * display. Hosted screens call the public helpers to move between tabs and to show or hide the
 * back button, banner and bottom bar.
 */
package com.code.splitters.alphacomm.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.medion.alditalknl.R;

import app.ui.binding.MainLayoutBinding;
import app.base.BaseActivity;
import app.bundles.details.DetailsNavigator;
import app.bundles.details.DetailsPresenter;
import app.bundles.details.ui.BundlesFragment;
import app.history.ui.HistoryFragment;
import app.home.HomeFragment;
import app.feature.pin.view.SettingsFragment;
import app.topups.payment.ui.TopUpsFragment;
import app.topups.payment.ui.VoucherFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MainActivity extends BaseActivity<MainLayoutBinding, DetailsPresenter> implements DetailsNavigator, HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector so that the fragments hosted here can be injected.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public MainLayoutBinding binding;

    /**
     * Must be set before onCreate runs, because onCreate uses it at once and createViewModel
     * returns it.
     */
    public DetailsPresenter presenter;

    public BottomNavigationView bottomNavigation;

    /**
     * Each case first clears the back stack, so screens pushed on top of the previous tab do not
     * remain. It then replaces the container with a fresh fragment under that fragment's tag.
     * Returning true lets the bar mark the item selected, while an unknown id returns false and
     * leaves the selection unchanged.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                showHomeFragment();
                return true;
            case R.id.navigation_bundles: {
                // The pop and the replace are both queued on the fragment manager and run in that
                // order.
                popBackStack();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, BundlesFragment.newInstance(), BundlesFragment.TAG);
                fragmentTransaction.commit();
            }
            return true;
            case R.id.navigation_history: {
                popBackStack();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, HistoryFragment.newInstance(), HistoryFragment.TAG);
                fragmentTransaction.commit();
            }
            return true;
            case R.id.navigation_settings: {
                popBackStack();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, SettingsFragment.newInstance(), SettingsFragment.TAG);
                fragmentTransaction.commit();
            }
            return true;
            case R.id.navigation_topups:
                popBackStack();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, TopUpsFragment.newInstance(), TopUpsFragment.TAG);
                fragmentTransaction.commit();
                return true;
        }
        return false;
    };

    @Override
    public void openNextStep() {
        // The voucher screen is looked up by tag, so it is only found while it is added under
        // VoucherFragment.TAG.
        VoucherFragment voucherFragment =
                (VoucherFragment) getSupportFragmentManager().findFragmentByTag(VoucherFragment.TAG);
        if (voucherFragment != null) {

            // The voucher screen is added, not hidden and its view is attached and shown
            boolean isInputShown = voucherFragment.getView() != null && voucherFragment.getView().getWindowToken() != null
                    && voucherFragment.getView().getVisibility() == View.VISIBLE;

            boolean isVoucherShown = voucherFragment.isAdded() && !voucherFragment.isHidden() && isInputShown;

            // The code is posted only when the screen is really on display, so a call from the
            // presenter while the user is elsewhere does nothing.
            if (isVoucherShown)
                voucherFragment.voucherViewModel.postVoucher(voucherFragment.voucherCode);
        }
    }

    /**
     * Builds a plain Intent with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public DetailsPresenter createViewModel() {
        return presenter;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getViewDataBinding();

        // Lets the presenter call back into openNextStep.
        presenter.setNavigator(this);

        setSupportActionBar(binding.toolbar);

        // The built-in title is hidden because the title is shown in mainToolbarTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        bottomNavigation = binding.bottomNavigation;
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        bottomNavigation.clearAnimation();

        // On first creation the home screen is shown. After recreation the fragment manager
        // restores the fragments itself, so only the title saved by onSaveInstanceState is put
        // back.
        if (savedInstanceState == null) {
            binding.mainToolbarTitle.setText(getString(R.string.title_home));
            showHomeFragment();
        } else {
            binding.mainToolbarTitle.setText(savedInstanceState.getString("sis_title"));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow shown by showBackButton acts like the system back key, and super still
            // runs afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Used both on first creation and by the listener's home case.
     */
    public final void showHomeFragment() {
        popBackStack();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, HomeFragment.newInstance(), HomeFragment.TAG);
        fragmentTransaction.commit();

    }

    public void selectBundlesTab() {
        selectNavigationItem(R.id.navigation_bundles);
    }

    public void selectHomeTab() {
        selectNavigationItem(R.id.navigation_home);
    }

    public void selectSettingsTab() {
        selectNavigationItem(R.id.navigation_settings);
    }

    public void selectTopUpsTab() {
        selectNavigationItem(R.id.navigation_topups);
    }

    /**
     * The account is the settings tab, where the automatic payment method is shown.
     */
    public void selectAccountTab() {
        selectSettingsTab();
    }

    /**
     * The voucher screen is left for the home tab, which shows the new balance; the banner that
     * submitted the code is hidden.
     */
    public void onVoucherRedeemed() {
        hideBanner();
        selectHomeTab();
    }

    /**
     * Back to the settings tab, which reloads the payment info and shows the automatic payment as
     * off.
     */
    public void onPaymentInfoDeleted() {
        selectSettingsTab();
    }

    public void selectNavigationItem(int itemId) {
        // Changing the selection makes the bar call navigationListener, so this both highlights
        // the tab and swaps the fragment.
        binding.bottomNavigation.setSelectedItemId(itemId);
    }

    public void setToolbarTitle(String toolbarTitle) {
        binding.mainToolbarTitle.setText(toolbarTitle);
    }

    public void disableHomeAndBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    public void showBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Replaces the default up arrow with a custom back drawable.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
    }

    public void hideBottomNavigation() {
        // GONE, so the bar takes no space in the layout.
        bottomNavigation.setVisibility(View.GONE);
    }

    public void showBottomNavigation() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        // The banner is the titleText view, and onVoucherRedeemed also hides it.
        binding.titleText.setVisibility(View.GONE);
    }

    public void showBanner() {
        binding.titleText.setVisibility(View.VISIBLE);
    }

    public void popBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE removes every entry on the back stack, and an
        // empty stack is left as it is.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The title is saved under the key that onCreate reads back after recreation, so the two
        // keys must match.
        outState.putString("sis_title", binding.mainToolbarTitle.getText().toString());
    }
}
