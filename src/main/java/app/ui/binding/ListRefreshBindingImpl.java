/*
 * Drives the bundle list screen from a BundleListViewModel: its rows list fills the RecyclerView's
 * BundlesAdapter, and its isLoading flag shows or hides the progress bar. setViewModel and the
 * listeners on the two observables set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, re-reads and re-registers only the sources whose
 * bits are set, then applies the view changes. The constructor marks the whole layout dirty, so
 * the first pass fills both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import app.bundles.details.model.BundleListItem;
import app.bundles.details.adapter.BundlesAdapter;
import app.bundle.viewmodel.BundleListViewModel;

import com.medion.alditalknl.R;

public class ListRefreshBindingImpl extends ListRefreshBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are located by id, and each id is given the slot the
        // constructor reads. For example, the coordinator layout lands in bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.horizontalProgressbar, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public ListRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 2 come from binding tags, and 3 to 6 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 for the rows list and slot 1 for the loading flag, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xd and 0xe masks, so the first pass refreshes both
                // the rows and the bar's visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BundleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BundleListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 sits in both masks, so a new model, or null, refreshes the rows and the bar
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with the rows list. An ObservableList reports adds, removes
                // and changes here with field id 0, which sets 0x1.
                return onChangeItems((androidx.databinding.ObservableList<BundleListItem>) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItems(androidx.databinding.ObservableList<BundleListItem> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsLoading(androidx.databinding.ObservableBoolean viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<BundleListItem> viewModelItems = null;
        int progressBarVisibility = 0;
        boolean viewModelIsLoading = false;
        BundleListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean isLoadingObservable = null;

        // 0xf is the union of the four input bits; the inner tests split it by source.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the rows, view-model and whole-layout bits. A loading change alone (0x2)
            // gives 0x2 & 0xd = 0, so the rows are neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.rows
                    viewModelItems = viewModel.getRows();
                }
                // With a null model or a null list this also releases the listener on the previous
                // list.
                updateRegistration(0, viewModelItems);
            }
            // 0xe is the loading, view-model and whole-layout bits. A rows change alone (0x1)
            // gives 0x1 & 0xe = 0, so the bar is left as it is.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoadingObservable = viewModel.getIsLoading();
                }
                updateRegistration(1, isLoadingObservable);
                if (isLoadingObservable != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoading = isLoadingObservable.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLoading) {
                            // Records in the local copy which arm of the visibility choice
                            // applies: 0x20 when loading, 0x10 when not. mDirtyFlags itself is
                            // unaffected.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // replace the adapter's rows with the current list
            BundlesAdapter adapter = (BundlesAdapter) this.recyclerView.getAdapter();
            // The adapter, when one is set, must be a BundlesAdapter or the cast above throws. If
            // no adapter is set yet, the rows are applied on a later pass that has a rows bit.
            if (adapter != null) {
                // Clears first, so a null list leaves the adapter empty instead of holding the old
                // rows.
                adapter.items.clear();
                if (viewModelItems != null) {
                    // Copies the rows into the adapter's own list. Later edits to the model's list
                    // reach the adapter only through the rebind that its listener triggers.
                    adapter.items.addAll(viewModelItems);
                }
                // A full refresh, because the whole list was replaced.
                adapter.notifyDataSetChanged();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // VISIBLE while loading and GONE otherwise. A null model or a null flag reads as not
            // loading, which hides the bar.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rows
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
