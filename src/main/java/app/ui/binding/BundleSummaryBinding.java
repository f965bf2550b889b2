/*
 * Binds a call-credit summary layout that holds three included bundle-detail layouts and a
 * progress bar driven by the view model's loading flag. setViewModel stores the model and sets
 * 0x10. executeBindings then reads getIsLoading(), registers it in observable slot 2 and shows the
 * bar only while it is true. Slot changes come back through onFieldChange as bits in dirtyFlags,
 * which is read and written under synchronized(this). Every pass also runs the three included
 * bindings, which hasPendingBindings and invalidateAll reach as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import com.code.splitters.alphacomm.ui.main.topups.view_model.CallCreditViewModel;
import com.medion.alditalknl.R;

public class BundleSummaryBinding extends CallCreditBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Eight slots cover binding indexes 0 to 7. Index 0, the root, includes three copies of
        // the bundle details layout, which fill indexes 3, 4 and 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.layouts[0] =
                new String[]{"item_bundle_details_view", "item_bundle_details_view", "item_bundle_details_view"};
        includedLayouts.indexes[0] = new int[]{3, 4, 5};
        includedLayouts.layoutIds[0] = new int[]{R.layout.item_bundle_details_view, R.layout.item_bundle_details_view,
                R.layout.item_bundle_details_view};
        // The root layout and the progress bar, at indexes 0 and 1, have no entry in this id map,
        // and the constructor clears their tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lineSeparator, 2);
        viewIdMap.put(R.id.selectedBundle, 6);
        viewIdMap.put(R.id.yourCredit, 7);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 bundleOne, 0x2 bundleTwo, 0x4 isLoading, 0x8 bundleThree, 0x10 view model
     * replaced, 0x20 full rebind from invalidateAll().
     */
    public long dirtyFlags = -1L;

    public BundleSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    // The layout's views are mapped once and handed in here
    private BundleSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes cross over: bindings[5] becomes bundleOne, [4] bundleTwo and [3]
        // bundleThree. The field count of 4 matches the four cases in onFieldChange(int, Object, int).
        super(bindingComponent, root, 4,
                (AbstractBundleDetailsItemBinding) bindings[5],
                (AbstractBundleDetailsItemBinding) bindings[4],
                (View) bindings[2],
                (ContentLoadingProgressBar) bindings[1],
                (TextView) bindings[6],
                (AbstractBundleDetailsItemBinding) bindings[3],
                (TextView) bindings[7]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x20, so the first pass reads loading from a model that is
        // still null and hides the progress bar with GONE.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loadingObservable = null;
        int progressBarVisibility = 0;
        BaseViewModel viewModel = callCreditViewModel;
        boolean viewModelLoadingBoolean = false;
        // 0x34 joins 0x20 full rebind, 0x10 model replaced and 0x4 loading changed. Example: a
        // bundle change sets only 0x1, and 0x1 & 0x34 is 0, so the loading flag is not reread and
        // the bar is left alone.
        long dirtyFlagBits = dirtyFlags & 0x34L;
        if (dirtyFlagBits != 0) {
            if (viewModel != null) {
                loadingObservable = viewModel.getIsLoading();
            }
            // Registering slot 2 makes later changes of the loading observable call onFieldChange
            // with id 2. With a null model the observable is null, which drops any earlier
            // registration, and loading reads as false.
            updateRegistration(2, loadingObservable);
            viewModelLoadingBoolean = loadingObservable != null ? loadingObservable.get() : false;
            if (dirtyFlagBits != 0) {
                if (viewModelLoadingBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            progressBarVisibility = viewModelLoadingBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            progressBar.setVisibility(progressBarVisibility);
        }
        // The included bindings run on every pass, whatever bits were set.
        executeBindingsOn(bundleThree);
        executeBindingsOn(bundleTwo);
        executeBindingsOn(bundleOne);
    }

    public void setViewModel(CallCreditViewModel viewModel) {
        this.callCreditViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Id 1 is the same variable id that setVariable accepts, so listeners on this binding hear
        // that the model changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled. Other ids return false, and a value of the wrong type fails the
        // cast.
        if (1 == variableId) {
            setViewModel((CallCreditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 bundleOne, 1 bundleTwo, 2 the loading flag registered in executeBindings(), 3
        // bundleThree. Unknown slots return false.
        switch (localFieldId) {
            case 0 : {
                AbstractBundleDetailsItemBinding bundle = (AbstractBundleDetailsItemBinding) object;
                return onChangeBundleOne(fieldId);
            }
            case 1 : {
                AbstractBundleDetailsItemBinding bundle = (AbstractBundleDetailsItemBinding) object;
                return onChangeBundleTwo(fieldId);
            }
            case 2 : {
                androidx.databinding.ObservableBoolean loading = (androidx.databinding.ObservableBoolean) object;
                return onChangeLoading(fieldId);
            }
            case 3 : {
                AbstractBundleDetailsItemBinding bundle = (AbstractBundleDetailsItemBinding) object;
                return onChangeBundleThree(fieldId);
            }
        }
        return false;
    }

    /**
     * The bundle bits lie outside 0x34. They only make hasPendingBindings() report pending work.
     */
    public final boolean onChangeBundleTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBundleOne(int fieldId) {
        // Field id 0 sets 0x1 and returns true. Any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBundleThree(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 counts. Setting 0x4 makes the next executeBindings() reread isLoading.
     */
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first. Then each included binding is
        // asked, stopping at the first one with pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bundleThree.hasPendingBindings()) {
            return true;
        }
        if (bundleTwo.hasPendingBindings()) {
            return true;
        }
        if (bundleOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are replaced by 0x20, which alone
            // falls inside 0x34. The included bindings are reset before requestRebind().
            dirtyFlags = 0x20L;
        }
        bundleThree.invalidateAll();
        bundleTwo.invalidateAll();
        bundleOne.invalidateAll();
        requestRebind();
    }

}
