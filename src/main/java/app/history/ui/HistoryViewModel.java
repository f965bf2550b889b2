/*
 * Loads the history screen in pages and keeps every row loaded so far in rows, republishing that
 * whole list through rowsLive after each load. Each load fetches the summary first and then
 * requests the current page, zipping both into one result; the summary becomes a viewType 3 row
 * kept at index 0, and each day of the page adds a viewType 2 date header followed by viewType 1
 * item rows. page counts up after each successful page, and lastPage tells the scroll listener
 * when to stop. The navigator must be a HistoryFragment inside a MainActivity, which loadHistory
 * casts to and drives for buttons, banner, shimmer and error dialogs.
 */
package app.history.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.util.AppUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.code.splitters.alphacomm.data.model.api.response.HistoryDataResponse;
import com.code.splitters.alphacomm.data.model.api.response.HistoryItemResponse;
import com.code.splitters.alphacomm.data.model.api.response.HistoryResponse;
import com.code.splitters.alphacomm.ui.main.MainActivity;

import app.data.Repository;
import app.base.BaseViewModel;
import app.schedulers.SchedulerProvider;

import io.reactivex.Observable;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public class HistoryViewModel extends BaseViewModel<HistoryView> {

    public final ObservableList<HistoryRow> rowEvents = new ObservableArrayList<>();
    public MutableLiveData<List<HistoryRow>> rowsLive;
    public List<HistoryRow> rows = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it grows after each successful page and resetPaging
     * sets it back.
     */
    public int page = 1;

    public boolean lastPage;
    /**
     * Scratch reference for the row being built in loadHistory; the rows list is what keeps them.
     */
    public HistoryRow row;
    public boolean showDetails = true;

    public HistoryViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Creates rowsLive and starts the first load only on the first call; the timezone given to
     * later calls is ignored.
     */
    public LiveData<List<HistoryRow>> getHistory(String timezone) {
        if (rowsLive == null) {
            rowsLive = new MutableLiveData<>();
            loadHistory(timezone);
        }
        return rowsLive;
    }

    /**
     * Every load, later pages included, first disables the home and back buttons and hides the
     * banner of the MainActivity hosting the fragment.
     */
    public void loadHistory(String timezone) {
        ((MainActivity) ((HistoryFragment) getNavigator()).requireActivity()).disableHomeAndBackButton();
        ((MainActivity) ((HistoryFragment) getNavigator()).requireActivity()).hideBanner();
        // Each load returns the summary and one history page in one result: result.first holds the
        // summary and result.second holds the page.
        getCompositeDisposable().add(
                getDataManager().getHistorySummary(timezone)
                        .flatMap(historySummaryResponse -> Observable.zip(
                                Observable.just(historySummaryResponse),
                                getDataManager().getHistory(page, showDetails, timezone),
                                Pair::new
                        ))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(result -> {
                            // Every successful load, including later pages, puts its summary row at
                            // index 0, in place of the one an earlier page put there.
                            if (result.getFirst().isSuccessful() && result.getFirst().body() != null) {
                                row = new HistoryRow();
                                row.viewType = 3;
                                row.summary = new HistorySummary(result.getFirst().body());

                                if (!rows.isEmpty() && rows.get(0).viewType == 3) {
                                    rows.set(0, row);
                                } else {
                                    rows.add(0, row);
                                }
                            } else {
                                ((HistoryFragment) getNavigator()).binding.shimmerContainer.setVisibility(View.VISIBLE);
                                ((HistoryFragment) getNavigator()).binding.shimmerContainer.stopShimmer();
                                ((HistoryFragment) getNavigator()).showError(AppUtils.getErrorMessage(result.getFirst().errorBody()));
                            }
                            if (result.getSecond() != null) {

                                HistoryResponse historyResponse = result.getSecond().body();


                                if (historyResponse != null) {
                                    // lastPage follows the latest page, so the scroll listener
                                    // stops asking once a page is marked last.
                                    lastPage = historyResponse.isLastPage();
                                    for (HistoryDataResponse data : historyResponse.getData()) {
                                        row = new HistoryRow();
                                        row.viewType = 2;
                                        // Each day adds a header before its items; e.g. a page
                                        // with two days of three items each adds 8 rows: header, 3
                                        // items, header, 3 items.
                                        row.dateHeader = new DateHeader(data.getDate().toString());

                                        rows.add(row);
                                        for (HistoryItemResponse item : data.getItems()) {
                                            row = new HistoryRow();
                                            row.viewType = 1;
                                            // getActivityTime() must not be null, since its text
                                            // is parsed by HistoryItem.
                                            row.item = new HistoryItem(item.getTitle(), item.getActivityName(), item.getActivityCost(), item.getActivityTime().toString(), item.getDetailsText(), item.getDetailsQuantity(), item.getIconType());

                                            rows.add(row);
                                        }
                                    }
                                }
                                rowsLive.postValue(rows);
                            } else {
                                ((HistoryFragment) getNavigator()).binding.shimmerContainer.setVisibility(View.VISIBLE);
                                ((HistoryFragment) getNavigator()).binding.shimmerContainer.stopShimmer();
                                ((HistoryFragment) getNavigator()).showError(AppUtils.getErrorMessage(result.getSecond().errorBody()));
                            }
                            rowsLive.postValue(rows);
                            // page advances only after a page that arrived, so a failed one is asked again.
                            if (result.getSecond().isSuccessful()) {
                                page++;
                            }
                        }, throwable -> {
                            ((HistoryFragment) getNavigator()).binding.shimmerContainer.stopShimmer();
                            ((HistoryFragment) getNavigator()).showError(throwable.getMessage());
                        })
        );
    }

    /**
     * Empties the list rowsLive also holds, so the summary and all earlier pages go; the next load
     * builds it up again from its summary and page.
     */
    public void clearRows() {
        rows.clear();
    }

    /**
     * showDetails takes the switch state and is passed to the page request.
     */
    public void resetPaging(boolean filter) {
        showDetails = filter;
        // Rows are left as they are; HistoryFragment clears them with clearRows before the next
        // load.
        page = 1;
    }

    public ObservableList<HistoryRow> getRowEvents() {
        return rowEvents;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
