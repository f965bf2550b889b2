/*
 * Builds the call credit screen's pieces: a view model from the repository and scheduler provider,
 * a SingleInstanceViewModelFactory wrapping it, a MultiTypeAdapter, a vertical divider decoration
 * and a LinearLayoutManager.
 */
package app.topups.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SingleInstanceViewModelFactory;
import app.data.Repository;
import app.topups.adapter.MultiTypeAdapter;
import app.topups.payment.ui.CallCreditFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.ui.main.topups.view_model.CallCreditViewModel;

public class CallCreditModule {

    public CallCreditViewModel createViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        return new CallCreditViewModel(repository, schedulerProvider);
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(CallCreditViewModel viewModel) {
        return new SingleInstanceViewModelFactory<CallCreditViewModel>(viewModel);
    }

    public MultiTypeAdapter createAdapter() {
        // Each call returns a new adapter with an empty items list and no selection.
        return new MultiTypeAdapter();
    }

    public androidx.recyclerview.widget.DividerItemDecoration createItemDecoration(CallCreditFragment fragment) {
        // getContext is null while the fragment is detached, so this needs an attached fragment,
        // just as requireActivity below does.
        return new androidx.recyclerview.widget.DividerItemDecoration(fragment.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
    }

    public LinearLayoutManager createLinearLayoutManager(CallCreditFragment fragment) {
        return new LinearLayoutManager(fragment.requireActivity());
    }


}
