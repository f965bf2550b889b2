/*
 * Shows one bundle's detail rows and a renewal choice, then opens the payment methods screen.
 * newInstance packs the id, the rows and the bundle into arguments, and onCreate unpacks the rows
 * and the bundle. onViewCreated feeds each items update from the PaymentViewModel into setPairs,
 * posts the rows, starts loadPayment, attaches the injected layout manager, divider and adapter,
 * and sets what the footer and renewal controls show. The next menu action builds a TopUpState and
 * places PaymentMethodsFragment, built from it, on the back stack. The injected fields must be set
 * before onViewCreated runs.
 */
package app.bundles.details.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.util.AppUtils;
import com.code.splitters.alphacomm.data.model.api.response.BrandBundle;
import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.ui.binding.RenewalLayoutBinding;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.bundles.details.model.BundleDetailsData;
import app.bundles.details.adapter.BundleDetailsAdapter;
import app.bundle.contracts.PaymentNavigator;
import app.bundle.viewmodel.PaymentViewModel;
import app.topups.payment.ui.PaymentMethodsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class BundleDetailsFragment
    extends BaseFragment
    implements PaymentNavigator {

  public static final String TAG = BundleDetailsFragment.class.getSimpleName();

  public DividerItemDecoration itemDecoration;

  public Provider<LinearLayoutManager> layoutManagerProvider;

  public BundleDetailsAdapter adapter;

  public ViewModelProvider.Factory viewModelFactory;

  public RenewalLayoutBinding renewalBinding;

  /**
   * Taken from the bundle_data argument in onCreate and posted to the view model in onViewCreated.
   */
  public List<BundleDetailsData> bundleData;

  /**
   * Read from brand_bundle in onCreate and used without a null check in onViewCreated and in the
   * next action, so the argument must not be null.
   */
  public BrandBundle brandBundle;

  /**
   * Copied into the TopUpState only when not null; otherwise the state keeps whatever paymentInfo
   * a new TopUpState has.
   */
  public SubscriberPaymentInfoResponse subscriberPaymentInfo;
  /**
   * Decides both the bundle id and the automatic flag when the next action runs; nothing shown
   * here sets it, so it stays false.
   */
  public boolean automaticRenewal;

  /**
   * bundleId is unboxed for putLong, so a null id throws NullPointerException. items is cast to
   * ArrayList, so any other List type throws ClassCastException.
   */
  public static BundleDetailsFragment newInstance(Long bundleId, List<BundleDetailsData> items,
      BrandBundle bundle) {
    Bundle args = new Bundle();

    args.putLong("bundle_id", bundleId);
    args.putParcelableArrayList("bundle_data", (ArrayList) items);
    args.putParcelable("brand_bundle", bundle);

    BundleDetailsFragment fragment = new BundleDetailsFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override public int getViewModelVariableId() {
    return 1;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_bundle_details;
  }

  @Override public String getTitle() {
    return getString(R.string.title_bundles);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without this, onCreateOptionsMenu is not called and the next action never appears.
    setHasOptionsMenu(true);

    // Arguments are read on every creation, a restore included.
    bundleData = getArguments().getParcelableArrayList("bundle_data");
    brandBundle = getArguments().getParcelable("brand_bundle");
  }

  @Override public BaseViewModel createViewModel() {
    // Scoped to this fragment, so the same PaymentViewModel comes back across configuration
    // changes; viewModelFactory must already be set.
    return ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);
  }

  /**
   * The navigator is attached again on each resume, so view model callbacks reach the fragment
   * that is currently showing.
   */
  @Override public void onResume() {
    super.onResume();

    ((PaymentViewModel) viewModel).setNavigator(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Here, not in onCreate: a restored fragment is created before the activity has its toolbar.
    ((MainActivity) requireActivity()).showBackButton();

    // The cast assumes the base class inflated this layout into a RenewalLayoutBinding; any other
    // binding type throws ClassCastException.
    renewalBinding = (RenewalLayoutBinding) binding;

    ((PaymentViewModel) viewModel)
        .getItems()
        .observe(getViewLifecycleOwner(), items -> ((PaymentViewModel) viewModel).setPairs(items));

    ((PaymentViewModel) viewModel).postItems(bundleData);
    ((PaymentViewModel) viewModel).loadPayment();

    layoutManagerProvider.get()
                         .setOrientation(LinearLayoutManager.VERTICAL);

    renewalBinding.recyclerView.addItemDecoration(itemDecoration);
    // layoutManagerProvider.get is called again here, and the manager it returns is the one
    // attached to the list.
    renewalBinding.recyclerView.setLayoutManager(layoutManagerProvider.get());
    renewalBinding.recyclerView.setAdapter(adapter);

    // The footer shows only when AppUtils.isBrand(11) is true and the bundle has a minimum SMS value.
    if (AppUtils.isBrand(11) && brandBundle.getMinSms() != null) {
      renewalBinding.footerText.setVisibility(View.VISIBLE);
    } else {
      renewalBinding.footerText.setVisibility(View.GONE);
    }

    // The renewal choice is hidden when AppUtils.isBrand(5) holds or the bundle is not recurring.
    if (AppUtils.isBrand(5) || !brandBundle.getRecurring()) {
      renewalBinding.layoutFirst.setVisibility(View.GONE);
    } else {
      renewalBinding.layoutFirst.setVisibility(View.VISIBLE);

      // INVISIBLE keeps the Yes box's space in the layout, unlike GONE, so the row does not shift;
      // at first only No shows.
      renewalBinding.checkBoxYes.setVisibility(View.INVISIBLE);
      renewalBinding.checkBoxNo.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Adds the menu whose next item onOptionsItemSelected checks for.
    inflater.inflate(R.menu.next, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.next) {
      // Example: with automaticRenewal false and a bundle_id of 42, bundleId becomes 42; the cast
      // to int keeps only the low 32 bits, so larger ids wrap.
      TopUpState state = new TopUpState();
      // With automaticRenewal set, the id is fixed at 3 and the top-up is marked automatic.
      state.bundleId = automaticRenewal ? 3 : (int) getArguments().getLong("bundle_id");
      state.type = TopUpType.BUNDLE;
      state.bundle = brandBundle;
      state.automatic = automaticRenewal;

      if (subscriberPaymentInfo != null) {
        state.paymentInfo = subscriberPaymentInfo;
      }

      // replace removes the current fragment from the container, and addToBackStack lets Back
      // return here; commit is asynchronous and throws IllegalStateException if it runs after the
      // activity has saved its state.
      FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.fragmentContainer, PaymentMethodsFragment.newInstance(state), null);
      transaction.addToBackStack(PaymentMethodsFragment.TAG);
      transaction.commit();

      return true;
    }

    // Returning false for other ids lets the activity or other fragments handle them.
    return false;
  }
}
