/*
 * Lets the user pick a recurring period from a list and writes it into the TopUpState passed in
 * the arguments. The adapter tracks the selection, and each pick refreshes the options menu. The
 * Next item stays disabled until a position is selected. Pressing Next stores the period's id and
 * name, then leaves through the activity's back handling.
 */
package app.topups.payment.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PeriodSelectionViewModel;
import com.medion.alditalknl.R;

import app.network.model.TopUpState;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.navigator.PeriodSelectionNavigator;
import app.ui.binding.PeriodSelectionBinding;

public class PeriodSelectionFragment
    extends BaseFragment<PeriodSelectionBinding, PeriodSelectionViewModel>
    implements PeriodSelectionNavigator, MultiTypeAdapter.OnItemSelectedListener {

  public static final String TAG = PeriodSelectionFragment.class.getSimpleName();
  private static final String ARGS_PAYMENT_DATA =
      "com.code.splitters.alphacomm.ui.main.topups.args_payment_data";

  public ViewModelProvider.Factory viewModelFactory;
  public MultiTypeAdapter adapter;
  public javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;

  public PeriodSelectionBinding periodSelectionBinding;
  public PeriodSelectionViewModel viewModel;
  public TopUpState paymentData;

  @Override
  public int getViewModelVariableId() {
    return 1;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_period_selection;
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the options menu callbacks below are never invoked.
    setHasOptionsMenu(true);
  }

  @Override
  public PeriodSelectionViewModel createViewModel() {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(PeriodSelectionViewModel.class);
    return viewModel;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    periodSelectionBinding = binding;
    if (getArguments() != null) {
      // Read in onViewCreated. Without arguments paymentData stays null, and Next dereferences it.
      paymentData = getArguments().getParcelable(ARGS_PAYMENT_DATA);
    }
    layoutManagerProvider.get().setOrientation(LinearLayoutManager.VERTICAL);
    periodSelectionBinding.recyclerView.setLayoutManager(layoutManagerProvider.get());
    periodSelectionBinding.recyclerView.setAdapter(adapter);
    viewModel
        .getTopUpDataLiveData()
        .observe(getViewLifecycleOwner(), topUpItems -> viewModel.addTopUpsItemsToList(topUpItems));
    viewModel.loadPeriodSelectionData();
  }

  @Override
  public void onResume() {
    super.onResume();
    viewModel.setNavigator(this);
    adapter.listener = this;
  }

  @Override
  public void onItemSelected(int position) {
    // Makes onPrepareOptionsMenu run again, so the enabled state of Next follows the new
    // selection.
    getActivity().invalidateOptionsMenu();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.next, menu);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Next is enabled only while selectedPosition differs from RecyclerView.NO_POSITION, which is
    // -1.
    menu.findItem(R.id.next).setEnabled(adapter.selectedPosition != RecyclerView.NO_POSITION);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.next:
        // selectedPosition indexes getRecurredPeriods directly, so the adapter must list the
        // periods in the same order. After the id and name are stored, onBackPressed returns to
        // the previous screen.
        paymentData.setRecurringPeriod(
            viewModel.getRecurredPeriods().get(adapter.selectedPosition).getId());
        paymentData.setPeriodName(viewModel.getRecurredPeriods().get(adapter.selectedPosition).getName());
        getActivity().onBackPressed();
        return true;
    }
    // Items other than Next are left for the host activity and other fragments to handle.
    return false;
  }

  public static PeriodSelectionFragment newInstance(TopUpState paymentData) {
    Bundle args = new Bundle();
    args.putParcelable(ARGS_PAYMENT_DATA, paymentData);
    PeriodSelectionFragment fragment = new PeriodSelectionFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
