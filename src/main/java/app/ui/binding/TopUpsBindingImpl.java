package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import com.code.splitters.alphacomm.ui.main.topups.view_model.TopUpsViewModel;
import com.medion.alditalknl.R;

import app.topups.item.TopUpItem;

public class TopUpsBindingImpl extends TopUpsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are the tagged swipe layout, list and loading bar; these ids fill slots 3
        // to 6.
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.horizontalProgressbar, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    // dirty bits: 0x1 loading state, 0x2 top-up list, 0x4 view model, 0x8 initial bind
    public long mDirtyFlags = -1L;

    public TopUpsBindingImpl(c.k.f_2 bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopUpsBindingImpl(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the loading flag and slot 1 the top-up list. This order
        // is reversed from the bit order used in the edit text binding.
        super(bindingComponent, root, 2
                , (CoordinatorLayout) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (ContentLoadingProgressBar) bindings[2]
                , (ProgressBar) bindings[6]
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[1]
                );
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(TopUpsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new view model re-reads both the loading flag
            // and the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((TopUpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
        case 0 :
            c.k.l_2 viewModelIsLoading = (c.k.l_2) object;
            return onChangeViewModelIsLoading(fieldId);
        case 1 :
            c.k.n observableList = (c.k.n) object;
            return onChangeObservableList(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservableList(int fieldId) {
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
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        TopUpsViewModel viewModel = mViewModel;
        c.k.l_2 viewModelIsLoading1 = null;
        c.k.n<TopUpItem> viewModelObservableList = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is the loading flag, the view model or the initial bind (0x1 | 0x4 | 0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        viewModelIsLoading1 = (viewModel) != (null) ? viewModel.getIsLoading() : null;

                        // Moves the observer to the current loading flag, or drops it when there
                        // is none.
                        updateRegistration(0, viewModelIsLoading1);



                        if (viewModelIsLoading1 != null) {
                            viewModelIsLoading = viewModelIsLoading1.c;
                        }
                    // 0x20 and 0x10 are set only on the local copy, never on mDirtyFlags.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // No view model or flag means the loading bar is GONE.
                        viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoading ? View.VISIBLE : View.GONE;
                }
                // 0xe is the list, the view model or the initial bind. A change inside the list
                // sets 0x2, so the same list is handed over again below.
                if ((dirtyFlags & 0xeL) != 0) {

                        viewModelObservableList = (viewModel) != (null) ? viewModel.getTopUpDataObservableList() : null;

                        // Observing the list makes its changes re-run this method through slot 1.
                        updateRegistration(1, viewModelObservableList);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on every list or model change; the list is null when there is no view model.
            AppUtils.setItems(this.recyclerView, viewModelObservableList);
        }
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
        synchronized(this) {
                // 0x8 falls in both masks, so both the loading bar and the list are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
