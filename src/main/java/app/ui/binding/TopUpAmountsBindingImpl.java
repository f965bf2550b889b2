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

import com.code.splitters.alphacomm.ui.main.topups.view_model.TopUpAmountsViewModel;
import com.medion.alditalknl.R;

import app.topups.item.TopUpItem;
import app.util.AppUtils;
import c.k.l_2;
import c.k.n;

/**
 * Binding for the top-up amount list. It shows the horizontal progress bar while loading and hands
 * the observed list to the RecyclerView.
 */
public class TopUpAmountsBindingImpl extends TopUpAmountsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 5 are id-only views and 0 to 2 are tagged. That makes the 6 slots mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerText, 3);
        sViewsWithIds.put(R.id.horizontalProgressbar, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    // Bit 1 marks the loading flag, 2 the top-up list, 4 the view model, 8 a full rebind.
    public long mDirtyFlags;

    public TopUpAmountsBindingImpl(c.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TopUpAmountsBindingImpl(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 the loading flag, slot 1 the top-up list.
        super(bindingComponent, root, 2,
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[3],
                (RelativeLayout) bindings[4],
                (ContentLoadingProgressBar) bindings[2],
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[1]);
        // All bits stay set only until invalidateAll assigns 8.
        this.mDirtyFlags = -1;
        this.rootContainer.setTag(null);
        this.horizontalProgressBar.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        boolean isLoading;
        n<TopUpItem> topUps;
        n<TopUpItem> viewModelTopUps;
        int progressVisibility;
        // Snapshot and clear under the lock, so changes made during binding schedule another pass.
        synchronized (this) {
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TopUpAmountsViewModel viewModel = this.viewModel;
        // 15 = 1|2|4|8, any pending change.
        if ((15 & currentDirtyFlags) != 0) {
            // 13 = 1+4+8: loading flag, view model or full rebind.
            if ((currentDirtyFlags & 13) != 0) {
                l_2 isLoadingObserbvable = viewModel != null ? viewModel.getIsLoading() : null;
                updateRegistration(0, isLoadingObserbvable);
                // A missing view model or flag counts as not loading, so the bar ends up hidden.
                if (isLoadingObserbvable != null) {
                    isLoading = isLoadingObserbvable.c;
                } else {
                    isLoading = false;
                }
                if ((currentDirtyFlags & 13) != 0) {
                    if (isLoading) {
                        currentDirtyFlags |= 32;
                    } else {
                        currentDirtyFlags |= 16;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE.
                if (!isLoading) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                // This value is never applied. For example, bit 2 alone gives 2 & 13 = 0, so
                // visibility is left as it was.
                progressVisibility = 0;
            }
            // 14 = 2+4+8: list change, view model or full rebind.
            if ((currentDirtyFlags & 14) != 0) {
                viewModelTopUps = viewModel != null ? viewModel.getTopUpDataObservableList() : null;
                updateRegistration(1, viewModelTopUps);
                topUps = viewModelTopUps;
            } else {
                topUps = null;
            }
        } else {
            topUps = null;
            progressVisibility = 0;
        }
        if ((13 & currentDirtyFlags) != 0) {
            this.horizontalProgressBar.setVisibility(progressVisibility);
        }
        if ((currentDirtyFlags & 14) != 0) {
            // Passed even when null, which happens when no view model is set.
            AppUtils.setItems(this.recyclerView, topUps);
        }
    }

    public void setViewModel( TopUpAmountsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4;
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
            // 8 is in both masks 13 and 14, so a full rebind refreshes the bar and the list.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 != variableId) {
            variableSet = false;
        } else {
            setViewModel((TopUpAmountsViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId == 0) {
            l_2 loadingFlag = (l_2) observable;
            return onChangeViewModelIsLoading(fieldId);
        } else if (localFieldId != 1) {
            return false;
        } else {
            n list = (n) observable;
            return onChangeViewModelTopUps(fieldId);
        }
    }

    public final boolean onChangeViewModelIsLoading( int fieldId) {
        // Only fieldId 0 marks the loading bit. Other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModelTopUps( int fieldId) {
        // Only fieldId 0 marks the list bit. Other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
