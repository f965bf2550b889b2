/*
 * Fills the home screen's RecyclerView adapter from the view model's observable item list.
 * setViewModel, invalidateAll and changes to the list only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, re-registers the observer on the current list and
 * copies that list into the adapter. Observer slot 0 is the item list, and onFieldChange maps it
 * to bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.medion.alditalknl.R;

import app.home.HomeAdapter;
import app.home.HomeItem;
import app.home.HomeViewModel;
import androidx.databinding.ObservableList;

public class HomeBindingImpl extends HomeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 3 to 9; slots 0 to 2 come from tagged views, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.refreshContainer, 3);
        sViewsWithIds.put(R.id.shimmerContainer, 4);
        sViewsWithIds.put(R.id.mobileBanner, 5);
        sViewsWithIds.put(R.id.bannerImage, 6);
        sViewsWithIds.put(R.id.bannerClose, 7);
        sViewsWithIds.put(R.id.bannerText, 8);
        sViewsWithIds.put(R.id.bannerButton, 9);
    }

    public final LinearLayout footerLayout;
    // Bit 1 marks the item list, 2 the view model, 4 a full rebind.
    public long mDirtyFlags;

    public HomeBindingImpl( androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observer slot, used for the item list.
        super(bindingComponent, root, 1,
                (TextView) bindings[9],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (TextView) bindings[8],
                (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[2],
                (RelativeLayout) bindings[5],
                (SwipeRefreshLayout) bindings[3],
                (ShimmerFrameLayout) bindings[4]);
        // invalidateAll at the end of the constructor replaces this with 4.
        this.mDirtyFlags = -1;
        this.rootContainer.setTag(null);
        this.recyclerView.setTag(null);
        LinearLayout footerLayout = (LinearLayout) bindings[1];
        this.footerLayout = footerLayout;
        footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        ObservableList<HomeItem> items;
        ObservableList<HomeItem> viewModelItems;
        synchronized (this) {
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        // 7 = 1|2|4, so a list change, a new view model or a full rebind all lead to a reload of
        // the adapter.
        if ((currentDirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();
            } else {
                viewModelItems = null;
            }
            // Registering null when there is no view model moves the observer off any earlier
            // list.
            updateRegistration(0, viewModelItems);
            items = viewModelItems;
        } else {
            items = null;
        }
        if ((currentDirtyFlags & 7) != 0) {
            // If the RecyclerView has no adapter yet, nothing is copied. A later change needs
            // another rebind to fill the adapter.
            HomeAdapter adapter = (HomeAdapter) this.recyclerView.getAdapter();
            if (adapter != null) {
                // Clear the old list
                adapter.items.clear();

                // Add the new list
                if (items != null) {
                    // A null list leaves the adapter empty after the clear.
                    adapter.items.addAll(items);
                }

                // The whole list is redrawn, because the copy does not track which rows changed.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setViewModel( HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 makes executeBindings fetch the items from the new model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone passes the mask 7 check, so the adapter is reloaded.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id that setViewModel notifies.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setViewModel((HomeViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only registered observable.
        if (localFieldId != 0) {
            return false;
        }
        ObservableList list = (ObservableList) observable;
        return onChangeViewModelItems(fieldId);
    }

    public final boolean onChangeViewModelItems( int fieldId) {
        // Only fieldId 0 counts as a change. Returning true schedules a rebind that reloads the
        // adapter.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
