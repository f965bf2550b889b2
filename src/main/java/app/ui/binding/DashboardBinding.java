/*
 * Feeds the history view model's row list into the dashboard RecyclerView's adapter. Three things
 * each set a bit in mDirtyFlags: setting the view model sets 0x2, a change in the observed row
 * list sets 0x1, and invalidateAll sets 0x4. A rebind then follows, either requested directly or,
 * for the list callback, scheduled because onFieldChange returned true. executeBindings takes and
 * clears those bits under the lock, re-registers the list listener and refills the adapter. Only
 * the row list is bound; every other view is only exposed as a field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.medion.alditalknl.R;

import app.history.ui.HistoryAdapter;
import app.history.ui.HistoryRow;
import app.history.ui.HistoryViewModel;

public class DashboardBinding extends DashboardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 14 of the array built by mapBindings. Slots 0 to 3 are filled
     * from tagged views instead, which is why the constructor clears those views' tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shimmerContainer, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.bundles, 6);
        sViewsWithIds.put(R.id.bundleValue, 7);
        sViewsWithIds.put(R.id.topUps, 8);
        sViewsWithIds.put(R.id.topUpsValue, 9);
        sViewsWithIds.put(R.id.callingCredit, 10);
        sViewsWithIds.put(R.id.callingCreditValue, 11);
        sViewsWithIds.put(R.id.filter, 12);
        sViewsWithIds.put(R.id.filterSwitch, 13);
        sViewsWithIds.put(R.id.filterText, 14);
    }
    // views
    public final LinearLayout contentLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indices 0 to 14, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[12],
                (Switch) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[5],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[3],
                (ShimmerFrameLayout) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        this.root.setTag(null);
        this.headerLayout.setTag(null);
        this.list.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view under the data binding tag, so it can be found
        // again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so other pending bits are replaced. That is harmless
            // because 0x4 alone still passes the 0x7 test in executeBindings, so everything
            // rebinds anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((HistoryViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setViewModel(HistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the view model itself as replaced, which makes the next pass look up
            // and register the row list afresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the row list registered in executeBindings. It is the only slot,
                // matching the local field count of 1 passed to the base.
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 marks the list dirty. Any other id returns false, leaves the
                    // flags alone and causes no rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-rebind sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<HistoryRow> viewModelItems = null;
        HistoryViewModel viewModel = mViewModel;
        HistoryAdapter adapter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null view model the list stays null, and passing null to
                // updateRegistration below drops any earlier listener on slot 0.
                if (viewModel != null) {
                    // read viewModel.rowEvents
                    viewModelItems = viewModel.getRowEvents();
                }
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter is fetched from the RecyclerView on each pass. If none is attached yet,
            // this pass skips the rows, and they are pushed only on a later rebind.
            adapter = (HistoryAdapter) list.getAdapter();
            if (adapter != null) {
                // The adapter is emptied before the current rows are added, and a null list from a
                // missing view model is passed on as it is.
                adapter.clearItems();
                adapter.addItems(viewModelItems);
            }
        }
    }
}
