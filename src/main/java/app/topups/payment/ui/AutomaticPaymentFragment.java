/*
 * Shows an automatic top-up's settings as a list of rows (amount, and unless AppUtils.isBrand(5)
 * is true, period and next date) built from a TopUpState passed in the arguments. onCreate must
 * read that state first, and prefills it from the saved recurring info when nothing is chosen yet.
 * onViewCreated then builds the rows and hands them to the view model, whose live data is fed back
 * into the view model by an observer. Tapping a row opens an editor fragment for that field with
 * the same state. Next is enabled by the rules in onPrepareOptionsMenu and opens a PIN check,
 * after which onNameChanged may post the recurring top-up.
 */
package app.topups.payment.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.code.splitters.alphacomm.data.model.api.response.SubsriberRecurringInfoResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.AutomaticPaymentViewModel;
import com.medion.alditalknl.R;

import app.network.model.TopUpState;
import app.ui.binding.AbstractAutomaticPaymentBinding;
import app.base.BaseViewModel;
import app.base.BaseFragment;
import app.feature.pin.PinMode;
import app.settings.pincode.PinCodeFragment;
import app.cache.callback.NameCallback;
import app.cache.state.PageState;
import app.topups.adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

public class AutomaticPaymentFragment extends BaseFragment implements NameCallback {
    public static final String TAG;
    /**
     * Never assigned in this class; it must be set before onViewCreated, which installs the row
     * listener on it and attaches it to the list.
     */
    public ItemAdapter adapter;
    public AbstractAutomaticPaymentBinding automaticPaymentBinding;
    public Provider<LinearLayoutManager> layoutManagerProvider;
    public DividerItemDecoration itemDecoration;
    /**
     * Read from the arguments in onCreate; every later callback dereferences it, so it must be
     * non-null from then on.
     */
    public TopUpState paymentData;
    public ViewModelProvider.Factory viewModelFactory;

    static {
        TAG = AutomaticPaymentFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_automatic_payment;
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public String getTitle() {
        return getString(R.string.automatic_topup);
    }

    @Override
    public BaseViewModel createViewModel() {
        // The view model is scoped to this fragment and built by viewModelFactory, which must be
        // set before this runs.
        return ViewModelProviders.of(this, this.viewModelFactory).get(AutomaticPaymentViewModel.class);
    }

    public static AutomaticPaymentFragment newInstance(TopUpState data) {
        Bundle args = new Bundle();
        // Stores the state under the same key that onCreate reads back.
        args.putParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data", data);
        AutomaticPaymentFragment fragment = new AutomaticPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.automaticPaymentBinding = (AbstractAutomaticPaymentBinding) this.binding;
        // A pull-to-refresh rebuilds the rows from the current paymentData fields and reloads
        // them; buildItems also stops the refresh spinner.
        this.automaticPaymentBinding.refreshLayout.setOnRefreshListener(() -> ((AutomaticPaymentViewModel) this.viewModel).loadAutomaticPayment(buildItems()));
        ((AutomaticPaymentViewModel) this.viewModel).getAutomaticPaymentLiveData().observe(getViewLifecycleOwner(), list -> ((AutomaticPaymentViewModel) this.viewModel).addAutomaticPayments(list));
        ((AutomaticPaymentViewModel) this.viewModel).loadAutomaticPayment(buildItems());
        // The turn button container is shown only when there is an existing recurring top-up.
        if (this.paymentData.recurringInfo != null) {
            this.automaticPaymentBinding.turnButtonContainer.setVisibility(View.VISIBLE);
        } else {
            this.automaticPaymentBinding.turnButtonContainer.setVisibility(View.GONE);
        }
        this.automaticPaymentBinding.headerText.setVisibility(View.GONE);
        this.layoutManagerProvider.get().setOrientation(RecyclerView.VERTICAL);
        this.automaticPaymentBinding.automaticPaymentList.addItemDecoration(this.itemDecoration);
        this.automaticPaymentBinding.automaticPaymentList.setLayoutManager(this.layoutManagerProvider.get());
        // Rows: 0 = amount, 1 = period, 2 = next depreciation date
        this.adapter.listener = position -> {
            // Each branch replaces the shared container and adds the transaction to the back stack
            // under the child's TAG, so Back returns here. Any other position does nothing, and
            // when only the amount row is built, positions 1 and 2 never occur.
            if (position == 0) {
                FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentContainer, TopUpAmountsFragment.newInstance(this.paymentData), null);
                transaction.addToBackStack(TopUpAmountsFragment.TAG);
                transaction.commit();
            } else if (position == 1) {
                FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentContainer, PeriodSelectionFragment.newInstance(this.paymentData), null);
                transaction.addToBackStack(PeriodSelectionFragment.TAG);
                transaction.commit();
            } else if (position == 2) {
                FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentContainer, CalendarFragment.newInstance(this.paymentData), null);
                transaction.addToBackStack(CalendarFragment.TAG);
                transaction.commit();
            }
        };
        this.automaticPaymentBinding.automaticPaymentList.setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Requires creation through newInstance; with no arguments getArguments() is null and this
        // line throws.
        this.paymentData = getArguments().getParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data");
        TopUpState topUpState = this.paymentData;
        SubsriberRecurringInfoResponse info = topUpState.recurringInfo;
        // Example: recurringInfo is present and bundleId, schedule, amount, periodName and
        // recurringPeriod are all null, so all five are copied from it. If any one of them is
        // already set, none are overwritten, so choices made earlier are kept.
        if (info != null) {
            // Prefill from the existing recurring top-up when nothing has been chosen yet
            if (topUpState.bundleId == null && topUpState.schedule == null && topUpState.amount == null && topUpState.periodName == null && topUpState.recurringPeriod == null) {
                topUpState.bundleId = info.getId();
                this.paymentData.recurringPeriod = this.paymentData.recurringInfo.getRecurredPeriodId();
                this.paymentData.schedule = this.paymentData.recurringInfo.getRecurredDate();
                // amount carries the payment amount as text and periodName carries the period
                // name. buildItems reads them back as the amount and period subtitles.
                this.paymentData.amount = String.valueOf(this.paymentData.recurringInfo.getPaymentAmount());
                this.paymentData.periodName = this.paymentData.recurringInfo.getRecurredPeriodName();
            }
        }
        ((MainActivity) requireActivity()).showBackButton();
    }

    /**
     * Called through NameCallback, which onOptionsItemSelected sets only for non-automatic states.
     */
    @Override
    public void onNameChanged(String value) {
        // The top-up is posted only when enteredPin is non-empty. A null or "" enteredPin means
        // the PIN confirmation does nothing here.
        if (!TextUtils.isEmpty(this.paymentData.enteredPin)) {
            ((AutomaticPaymentViewModel) this.viewModel).postTopupRecurring(this.paymentData);
        }
    }

    /**
     * Builds three titled rows and gives each a subtitle only when its field is set, so unset
     * fields show just the title. It also stops the refresh spinner, on both the first load and a
     * refresh.
     */
    public final List<PageState> buildItems() {
        PageState amount = new PageState(getString(R.string.amount));
        PageState period = new PageState(getString(R.string.period));
        PageState next = new PageState(getString(R.string.next_depreciation));
        if (this.paymentData.amount != null) {
            // amount must hold a decimal number string, for example "12.5". Anything else makes
            // Double.parseDouble throw NumberFormatException.
            amount.setSubtitle(AppUtils.formatEuro(Double.valueOf(Double.parseDouble(this.paymentData.amount))));
        }
        if (this.paymentData.periodName != null) {
            period.setSubtitle(this.paymentData.periodName);
        }
        if (this.paymentData.schedule != null) {
            // schedule is rendered through toString and parsed back into a DateTime, then
            // formatted as day, short month name and four-digit year with a Dutch locale.
            org.joda.time.DateTime nextDate = org.joda.time.DateTime.parse(this.paymentData.schedule.toString());
            next.setSubtitle(nextDate.toString(org.joda.time.format.DateTimeFormat.forPattern("d MMM yyyy").withLocale(new Locale("nl", "NL"))));
        }
        List<PageState> items = new ArrayList<>();
        items.add(amount);
        // The list holds one row when the brand check is true and three rows otherwise, in the
        // order the adapter listener expects.
        if (!AppUtils.isBrand(5)) {
            items.add(period);
            items.add(next);
        }
        this.automaticPaymentBinding.refreshLayout.setRefreshing(false);
        return items;
    }

    @Override
    public void onStart() {
        // The navigator is set again on each start, so view model callbacks reach the current
        // fragment.
        super.onStart();
        ((AutomaticPaymentViewModel) this.viewModel).setNavigator(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.next, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Example: saved id "A", period "P" and date D, with bundleId "A", recurringPeriod "P" and
        // schedule D, disables Next. Changing schedule to another date enables it. With no
        // recurring info, Next stays disabled until bundleId, recurringPeriod and schedule are all
        // set.
        MenuItem nextItem = menu.findItem(R.id.next);
        boolean nextEnabled = true;
        // A non-null enteredPin disables Next once and is cleared here. The next menu preparation
        // then falls through to the other rules.
        if (this.paymentData.enteredPin != null) {
            this.paymentData.enteredPin = null;
            nextEnabled = false;
        } else if (this.paymentData.recurringInfo != null) {
            // Only enabled when the recurring settings differ from the saved ones
            if (this.paymentData.recurringInfo.getId() == null || this.paymentData.recurringInfo.getRecurredPeriodId() == null || this.paymentData.recurringInfo.getRecurredDate() == null || (this.paymentData.recurringInfo.getId().equals(this.paymentData.bundleId) && this.paymentData.recurringInfo.getRecurredPeriodId().equals(this.paymentData.recurringPeriod) && this.paymentData.recurringInfo.getRecurredDate().equals(this.paymentData.schedule))) {
                nextEnabled = false;
            }
        } else if (this.paymentData.bundleId == null || this.paymentData.recurringPeriod == null || this.paymentData.schedule == null) {
            nextEnabled = false;
        }
        nextItem.setEnabled(nextEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.next) {
            return false;
        }
        // The PIN fragment gets the same TopUpState. Adding it to the back stack lets Back return
        // to this list.
        PinCodeFragment pinCodeFragment = PinCodeFragment.newInstance(PinMode.PIN_CHECK, this.paymentData);
        // For automatic top-ups no callback is set, so this PIN check never calls onNameChanged.
        if (!this.paymentData.automatic) {
            pinCodeFragment.nameCallback = this;
        }
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, pinCodeFragment, PinCodeFragment.TAG);
        transaction.addToBackStack(PinCodeFragment.TAG);
        transaction.commit();
        return true;
    }

    /**
     * Has the DialogInterface.OnClickListener shape so it can serve as a dialog button handler. It
     * asks the view model to delete the recurring top-up.
     */
    public void onDeleteConfirmed(DialogInterface dialog, int which) {
        ((AutomaticPaymentViewModel) this.viewModel).deleteTopupRecurring();
    }

    /**
     * Dialog button handler that switches the main activity to the top-ups tab.
     */
    public void onDismissClick(DialogInterface dialog, int which) {
        ((MainActivity) requireActivity()).selectTopUpsTab();
    }

    public void showError(String errorMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setTitle(getString(R.string.error));
        alertDialogBuilder.setMessage(errorMessage);
        // The dismiss button has no handler, so it only closes the dialog.
        alertDialogBuilder.setNegativeButton(getString(R.string.dismiss), null);
        alertDialogBuilder.create().show();
    }
}
