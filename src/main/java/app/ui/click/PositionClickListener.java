/*
 * Click listener that fixes an item position when it is constructed and, on each click, passes
 * that position and the clicked view to an ItemClickCallback.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    /**
     * The callback for item clicks.
     */
    public interface ItemClickCallback {

        void onItemClick(int position, View view);
    }

}
