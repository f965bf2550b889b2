/*
 * Endless-scroll trigger for a list with a LinearLayoutManager: once no more than five items lie
 * past the visible ones, it calls requestMoreElements, then waits for the item count to grow
 * before it can fire again.
 */
package app.history.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagingListener extends RecyclerView.OnScrollListener {

    public int previousTotal = 0;
    public boolean loading = true;
    private static final int visibleThreshold = 5;

    public abstract void requestMoreElements();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // E.g. 40 items with 10 visible and the first visible at 25: 40 - 10 = 30 is at most 25 +
        // 5 = 30, so more are requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End reached, loading more
            requestMoreElements();
            loading = true;
        }
    }
}
