package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topups.item.TopUpItem;
import app.ui.click.PositionClickListener;
import app.util.AppUtils;
import com.code.splitters.alphacomm.ui.main.topups.view_model.VerifyPaymentViewModel;
import com.medion.alditalknl.R;

/**
 * Binds a VerifyPaymentViewModel to the payment layout. The button click arrives through
 * ItemClickListener with source id 1 and calls turnOff on the view model.
 */
public class VerifyPaymentBinding2 extends VerifyPaymentBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array. Slot
     * 0 is the root and slots 1 to 3 are the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerContainer, 4);
        sViewsWithIds.put(R.id.headerCheckmark, 5);
        sViewsWithIds.put(R.id.easyPaymentHeader, 6);
        sViewsWithIds.put(R.id.headerText, 7);
        sViewsWithIds.put(R.id.turn_button_container, 8);
    }
    /**
     * Dirty bits: 0x1 is the payment list, 0x2 is isLoading, 0x4 is the view model, and 0x8 is the
     * first pass that attaches the click listener. Inside executeBindings, 0x10 or 0x20 records
     * which isLoading branch was taken. The constructor's invalidateAll replaces -1 with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mRoot;
    // listeners
    public final View.OnClickListener mCallback;

    public VerifyPaymentBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root, three bound views (1-3) and five ids from sViewsWithIds (4-8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VerifyPaymentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching registration slots 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[7]
                , (ContentLoadingProgressBar) bindings[3]
                , (Button) bindings[2]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // mapBindings found the bound views by their layout tags; the tags are cleared once the
        // views are mapped.
        this.mRoot.setTag(null);
        this.progressBar.setTag(null);
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // 0x8 lies inside both masks 0xd and 0xe, so the first pass also reads the list and the
        // loading flag. Before a view model is set, the list is null and the progress bar is
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so any pending bits are replaced by the first-pass
            // bit.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VerifyPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VerifyPaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model refreshes the list and the
            // progress bar together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVerifyPaymentData(fieldId);
            case 1:
                return onChangeIsLoading(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the list dirty. Any other id returns false and requests no rebind.
     */
    public final boolean onChangeVerifyPaymentData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next rebind.
            mDirtyFlags = 0L;
        }
        VerifyPaymentViewModel viewModel = this.viewModel;
        ObservableBoolean isLoading = null;
        int progressBarVisibility = 0;
        ObservableList<TopUpItem> verifyPaymentDataObservableList;
        if ((dirtyFlags & 0xfL) != 0L) {
            // read viewModel.verifyPaymentDataObservableList
            if ((dirtyFlags & 0xdL) != 0L) {
                if (viewModel != null) {
                    verifyPaymentDataObservableList = viewModel.getVerifyPaymentDataObservableList();
                } else {
                    verifyPaymentDataObservableList = null;
                }
                // Slot 0 now listens to the current list, or to nothing when it is null. Later
                // changes come back through onFieldChange case 0.
                updateRegistration(0, verifyPaymentDataObservableList);
            } else {
                verifyPaymentDataObservableList = null;
            }
            // read viewModel.isLoading
            long loadingFlags = dirtyFlags & 0xeL;
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    isLoading = viewModel.getIsLoading();
                }
                updateRegistration(1, isLoading);
                boolean loading;
                // A null ObservableBoolean counts as not loading.
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 0x20L : 0x10L;
                }
                // progressBarVisibility stays 0 (View.VISIBLE) only while loading, and is GONE
                // otherwise.
                if (!loading) {
                    progressBarVisibility = View.GONE;
                }
            }
        } else {
            verifyPaymentDataObservableList = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            button.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Runs for list, view model or first-pass changes; the list passed here may be null.
            AppUtils.setItems(recyclerView, verifyPaymentDataObservableList);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        VerifyPaymentViewModel viewModel = this.viewModel;
        // Clicks that arrive before a view model is set are ignored.
        if (viewModel != null) {
            viewModel.turnOff();
        }
    }


}
