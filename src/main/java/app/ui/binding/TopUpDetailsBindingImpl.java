package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.topups.item.TopUpItem;
import app.util.AppUtils;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentMethodDetailsViewModel;
import com.medion.alditalknl.R;

/**
 * Binds a PaymentMethodDetailsViewModel: isLoading drives the progress bar's visibility and the
 * top-up list feeds the recycler view. Bits are 0x1 for isLoading, 0x2 for the list, 0x4 for a new
 * view model and 0x8 for a full rebind.
 */
public class TopUpDetailsBindingImpl extends TopUpDetailsBinding  {

    public static final ViewDataBinding.f_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontalProgressbar, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // pending dirty flags
    public long dirtyFlags = -1L;
    /**
     * Constructor at layout inflation
     * @param bindingComponent the binding component
     * @param view the root view of this layout
     */
    public TopUpDetailsBindingImpl(c.k.f_2 bindingComponent, View view) {
        // Five slots. Slots 3 and 4 are filled through sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private TopUpDetailsBindingImpl(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for isLoading and 1 for the top-up list.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
        );
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int progressBarVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<TopUpItem> viewModelTopUps = null;
        PaymentMethodDetailsViewModel viewModel = this.viewModel;

        // 0xd (0x1|0x4|0x8) covers loading and 0xe (0x2|0x4|0x8) covers the list. A list change
        // alone sets 0x2, and 0x2 & 0xd is 0, so the progress bar is left as it is.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                c.k.l_2 viewModelIsLoading = null;
                boolean viewModelIsLoadingGet = false;
                // A null view model reads as not loading, so the bar is hidden.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registered even when null, so the slot drops a previous view model's isLoading.
                updateRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading value
                    viewModelIsLoadingGet = viewModelIsLoading.c;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // loading ? View.VISIBLE : View.GONE
                progressBarVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.topUps
                    viewModelTopUps = viewModel.getTopUpDataObservableList();
                }
                // Registered even when null. A null view model passes a null list to the recycler
                // view.
                updateRegistration(1, viewModelTopUps);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            AppUtils.setItems(this.recyclerView, viewModelTopUps);
        }
        // Visibility is applied only under 0xd, where it was just computed, so the default of 0 is
        // never written.
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressBarVISIBLEViewGONE);
        }
    }

    /**
     * Raises 0x4, which lies in both 0xd and 0xe, so the next pass reads and registers both
     * observables again.
     */
    public void setViewModel(PaymentMethodDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        a(1);
        super.j();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PaymentMethodDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A change in slot 0 marks loading (0x1) and one in slot 1 marks the list (0x2). Only field id
     * 0 counts; other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                c.k.l_2 viewModelIsLoading = (c.k.l_2) object;
                return onChangeViewModelIsLoading(fieldId);
            case 1 :
                c.k.n viewModelTopUps = (c.k.n) object;
                return onChangeViewModelTopUps(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTopUps(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone satisfies both masks, so the first pass binds everything.
            dirtyFlags = 0x8L;
        }
        j();
    }
}
