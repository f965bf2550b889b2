package app.topups.payment.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.code.splitters.alphacomm.ui.main.topups.view_model.CalendarViewModel;
import com.medion.alditalknl.R;

import app.network.model.TopUpState;
import app.ui.binding.CalendarBinding2;
import app.base.BaseViewModel;
import app.base.BaseFragment;
import app.cache.marker.Marker;

import java.util.Calendar;

import org.joda.time.chrono.ISOChronology;
import org.joda.time.LocalDate;

/**
 * Date picker for the next top-up date. On Next it writes the chosen day into paymentData.schedule
 * and goes back.
 */
public class CalendarFragment extends BaseFragment implements Marker {
    public static final String TAG;
    public CalendarBinding2 calendarBinding;
    public TopUpState paymentData;
    public LocalDate selectedDate;
    public ViewModelProvider.Factory viewModelFactory;
    public CalendarViewModel calendarViewModel;

    static {
        TAG = CalendarFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public int getViewModelVariableId() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public BaseViewModel createViewModel() {
        CalendarViewModel calendarViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(CalendarViewModel.class);
        this.calendarViewModel = calendarViewModel;
        return calendarViewModel;
    }

    public static CalendarFragment newInstance(TopUpState paymentData) {
        Bundle args = new Bundle();
        args.putParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data", paymentData);
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.calendarBinding = (CalendarBinding2) this.binding;
        Bundle bundle = getArguments();
        // Without arguments paymentData stays null and the lines below dereference it. newInstance
        // always sets the arguments.
        if (bundle != null) {
            this.paymentData = bundle.getParcelable("com.code.splitters.alphacomm.ui.main.topups.args_payment_data");
        }
        // Days before today cannot be picked.
        this.calendarBinding.calendar.setMinDate(Calendar.getInstance().getTimeInMillis());
        LocalDate schedule = this.paymentData.schedule;
        // The calendar opens on the date already chosen, if there is one.
        if (schedule != null) {
            this.calendarBinding.calendar.setDate(schedule.toDateTimeAtStartOfDay().getMillis());
        } else {
            // Defaults to the current date
            this.calendarBinding.calendar.setDate(new LocalDate(org.joda.time.DateTimeUtils.currentTimeMillis(), ISOChronology.getInstance()).toDateTimeAtStartOfDay().getMillis());
        }
        this.calendarBinding.calendar.setOnDateChangeListener((calendarView, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            // CalendarView and Calendar both count months from zero (0 = January), so month passes
            // through unchanged. The time of day stays at the current time.
            calendar.set(year, month, dayOfMonth);
            // selectedDate stays null until the user changes the day.
            this.selectedDate = new LocalDate(calendar.getTime());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        this.calendarViewModel.setNavigator(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.next, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem nextItem = menu.findItem(R.id.next);
        // Next is always enabled. With no new selection it only goes back.
        nextItem.setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.next) {
            return false;
        }
        // If the user never touched the calendar, the previous schedule is kept. The preselected
        // default date is not written.
        if (this.selectedDate != null) {
            this.paymentData.schedule = this.selectedDate;
        }
        // Returns to the previous screen on the back stack.
        requireActivity().onBackPressed();
        return true;
    }
}
