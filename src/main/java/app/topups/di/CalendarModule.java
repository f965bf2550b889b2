/*
 * Supplies the calendar screen's view model, built from the repository and scheduler provider, and
 * a SingleInstanceViewModelFactory that wraps that view model for the screen to request.
 */
package app.topups.di;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.CalendarViewModel;

public class CalendarModule {

    public CalendarViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new CalendarViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(CalendarViewModel viewModel) {
        return new SingleInstanceViewModelFactory<CalendarViewModel>(viewModel);
    }

}
