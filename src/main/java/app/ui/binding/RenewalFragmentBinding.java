/*
 * Binds the renewal screen. The view model's observable list of text pairs is copied into the
 * recycler's BundleDetailsAdapter, and the second and third option rows get click listeners that
 * call the view model. setViewModel and changes inside the pairs list set dirty bits.
 * executeBindings snapshots and clears them, re-registers the list as local field 0 and refills
 * the adapter, attaching the listeners only on the first pass after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bundle.items.TextPair;
import app.bundle.viewmodel.PaymentViewModel;
import app.bundles.details.adapter.BundleDetailsAdapter;
import app.ui.click.PositionClickListener;

import com.medion.alditalknl.R;

/**
 * Binds the renewal screen: fills the list adapter from the view model's pairs and routes the two
 * option rows to selectRenewal and selectNoRenewal.
 */
public class RenewalFragmentBinding extends RenewalLayoutBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineSeparator, 5);
        sViewsWithIds.put(R.id.headerText, 6);
        sViewsWithIds.put(R.id.automaticRenewalHeader, 7);
        sViewsWithIds.put(R.id.checkBoxNo, 8);
        sViewsWithIds.put(R.id.checkBoxYes, 9);
        sViewsWithIds.put(R.id.footerText, 10);
        sViewsWithIds.put(R.id.footerAldiTalk, 11);
    }
    // widgets
    public final ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener onClickRenew;
    public final android.view.View.OnClickListener onClickNoRenew;

    // 0x1: pairs changed, 0x2: view model changed, 0x4: listeners not bound yet
    public long mDirtyFlags = -1L;

    public RenewalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 1 the recycler, 2 to 4 the three option rows, and 5 to 11
        // the separator, texts, checkboxes and footers found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RenewalFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are given in RenewalLayoutBinding's parameter order, not index order; one
        // local field is kept for the pairs list.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[2], (TextView) bindings[7], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (RecyclerView) bindings[1], (CheckBox) bindings[8], (CheckBox) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[6], (View) bindings[5]);
        // initialize
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickRenew = new PositionClickListener(this, 1);
        // Both listeners report to this binding's onItemClick; layoutFirst receives no listener.
        onClickNoRenew = new PositionClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        androidx.databinding.ObservableList<TextPair> textPairs = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewModel = this.viewModel;
        // Any bit re-reads getPairs, so a new view model (0x2) or a change inside the list (0x1)
        // both refresh the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                textPairs = viewModel.getPairs();
            }
            // Re-registering moves the list observer to the current view model's list; with no
            // view model the slot is left empty.
            updateRegistration(0, textPairs);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutSecond.setOnClickListener(onClickRenew);
            this.layoutThird.setOnClickListener(onClickNoRenew);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The recycler's adapter must be a BundleDetailsAdapter or null, because the cast
            // throws otherwise. With no adapter yet, nothing is copied until a later pass runs
            // with these bits set.
            BundleDetailsAdapter adapter = (BundleDetailsAdapter) this.recyclerView.getAdapter();
            if (adapter != null) {
                // Clearing first makes this a replace rather than an append. For example, old
                // pairs [a, b] and new pairs [c] leave items as [c]; a null list leaves items
                // empty.
                adapter.items.clear();
                if (textPairs != null) {
                    adapter.items.addAll(textPairs);
                }
            }
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Listeners' Callbacks
        switch (position) {
            case 1: {
                // With no view model, either click is ignored.
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.selectRenewal();
                }
                break;
            }
            case 2: {
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.selectNoRenewal();
                }
                break;
            }
        }
    }


    public void setViewModel(@Nullable PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps any pending 0x1 or 0x4 bit, and 0x2 alone still passes the 0x7 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setViewModel((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                androidx.databinding.ObservableList pairs = (androidx.databinding.ObservableList) object;
                return onChangeViewModelPairs(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelPairs(int fieldId) {
        switch (fieldId) {
            // Changes inside an ObservableList arrive with fieldId 0; returning true makes the
            // library schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 0x4 alone. 0x4 lies inside the 0x7 masks, so the first
            // pass both attaches the listeners and fills the adapter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
