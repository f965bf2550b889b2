/*
 * Paging hook for the history list: when the list nears its end, it asks the fragment's view model
 * for the next page unless the last page has already arrived.
 */
package app.history.ui;

public class HistoryScrollListener extends PagingListener {

    public final HistoryFragment fragment;

    public HistoryScrollListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestMoreElements() {
        if (!((HistoryViewModel) HistoryFragment.viewModelOf(fragment)).isLastPage()) {
            ((HistoryViewModel) HistoryFragment.viewModelOf(fragment)).loadHistory(fragment.timeZoneId);
        }
    }
}
