/*
 * Lets the user type a voucher code and shows the activity banner only while the text has one of
 * the two accepted lengths. onCreate registers this fragment as the view model's navigator, and
 * onViewCreated caps the input and installs a watcher that stores each entry of an accepted length
 * in voucherCode.
 */
package app.topups.payment.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.ui.binding.BaseVoucherBinding;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.cache.marker.Badged;
import app.mobile.android.client.util.InputLimits;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.VoucherViewModel;
import com.medion.alditalknl.R;

import javax.inject.Inject;

public class VoucherFragment extends BaseFragment implements Badged {

    public static final String TAG = VoucherFragment.class.getSimpleName();

    public BaseVoucherBinding voucherBinding;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public VoucherViewModel voucherViewModel;

    /**
     * Holds the last entry whose length was accepted; it is not cleared when the text later
     * becomes invalid, even though the banner is hidden then.
     */
    public String voucherCode;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public BaseViewModel createViewModel() {
        voucherViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(VoucherViewModel.class);
        return voucherViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voucher;
    }

    @Override
    public String getTitle() {
        return getString(R.string.pay_with_voucher);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        voucherBinding = (BaseVoucherBinding) binding;

        ((MainActivity) getActivity()).showBackButton();

        // With the cap at 16 characters, an accepted length above 16 could never be reached by
        // typing.
        voucherBinding.mVoucherInput
               .setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
       // The check runs after every edit, so pasting or deleting toggles the banner just like
       // typing.
       voucherBinding.mVoucherInput.addTextChangedListener(new TextWatcher() {

           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
           }

           @Override
           public void afterTextChanged(Editable s) {

               // Only a code of one of the accepted lengths enables going on
               if (InputLimits.lengths[0] == s.length() ||
                       InputLimits.lengths[1] == s.length()) {

                   ((MainActivity) getActivity()).showBanner();

                   voucherCode = s.toString();
               } else {
                   ((MainActivity) getActivity()).hideBanner();
               }
           }
       });
    }

    public void showError(String message) {
        // requireContext throws IllegalStateException when the fragment is not attached, whereas
        // the other screens pass getActivity.
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.error))
                .setMessage(message)
                .setPositiveButton(getString(R.string.dismiss), null)
                .create()
                .show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // voucherViewModel must already be assigned through createViewModel when super.onCreate
        // returns, or this call fails.
        voucherViewModel.setNavigator(this);
    }

    public static VoucherFragment newInstance() {
        // The arguments bundle stays empty; the voucher screen needs no input state.
        Bundle args = new Bundle();
        VoucherFragment fragment = new VoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
