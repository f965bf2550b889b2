package app.feature.credit;

import android.os.Bundle;
import android.view.View;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.ui.binding.AbstractImageBinding;
import app.base.BaseFragment;
import app.base.BaseViewModel;

/**
 * Details screen with no view model of its own: createViewModel returns null, and the view setup
 * reads no arguments.
 */
public class BonusCreditDetailsFragment extends BaseFragment {

    public static final String TAG = BonusCreditDetailsFragment.class.getSimpleName();

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bonus_credit_details;
    }

    @Override
    public String getTitle() {
        // Uses the home title, not a title of its own.
        return getString(R.string.title_home);
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    // Called once the fragment's view has been created.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The casts require fragment_bonus_credit_details to produce an AbstractImageBinding and
        // requireActivity() to return a MainActivity; otherwise ClassCastException.
        AbstractImageBinding fragmentBonusCreditDetailsBinding = (AbstractImageBinding) binding;
        ((MainActivity) requireActivity()).showBackButton();
    }

    /**
     * Create new instance of the fragment.
     *
     * @return BonusCreditDetailsFragment
     */
    public static BonusCreditDetailsFragment newInstance() {
        // The arguments stay empty because this screen reads no extras.
        Bundle args = new Bundle();
        BonusCreditDetailsFragment fragment = new BonusCreditDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
