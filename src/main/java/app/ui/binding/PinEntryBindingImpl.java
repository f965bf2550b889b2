/*
 * Shows or hides the PIN screen's progress bar from the presenter's isLoading flag; no other view
 * is updated here. setViewModel and the listener on isLoading set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, re-reads getIsLoading(),
 * re-registers it as local field 0 and sets the bar to VISIBLE or GONE. The presenter is read
 * through the BaseViewModel type, and getIsLoading is the only member used.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import app.settings.presenter.PinCodePresenter;

import com.medion.alditalknl.R;

public class PinEntryBindingImpl extends PinEntryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pinForgottenHeader, 2);
        sViewsWithIds.put(R.id.headerCheckmark, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        // Six views are found by id, into slots 2 to 7. Slots 0 and 1, the root and the progress
        // bar, come from binding tags, which is why only those two tags are cleared below.
        sViewsWithIds.put(R.id.pinView, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;

    public PinEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, numbered 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the isLoading slot. The views are passed in the parent's
        // parameter order, not slot order; for example, the description is in slot 6 and the title
        // in slot 5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.poovam.pinedittextfield.CirclePinField) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root FrameLayout is kept only in this subclass.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7 mask, so the first pass sets the bar's visibility even with
                // no presenter, which hides the bar.
                mDirtyFlags = 0x4L;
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
            setViewModel((PinCodePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PinCodePresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting a presenter, or null, makes the next pass read the flag from the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsLoading(androidx.databinding.ObservableBoolean viewModelIsLoading, int fieldId) {
        // A set() on the flag reports field id 0 and sets 0x1; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copy and clear happen in one lock, so bits set meanwhile by another thread carry
            // over to the next pass.
            mDirtyFlags = 0;
        }
        int progressBarVisibility = 0;
        boolean viewModelIsLoading = false;
        androidx.databinding.ObservableBoolean isLoadingObservable = null;
        // Assigned to a BaseViewModel, so PinCodePresenter must be a BaseViewModel; getIsLoading
        // comes from that type.
        BaseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoadingObservable = viewModel.getIsLoading();
                }
                // Null releases the listener on a previous presenter's flag.
                updateRegistration(0, isLoadingObservable);


                if (isLoadingObservable != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoading = isLoadingObservable.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsLoading) {
                            // Records in the local copy only which arm of the visibility choice
                            // applies: 0x10 for loading, 0x8 for not.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three input bits rewrites the visibility. For example, setViewModel(null)
            // gives 0x2, no flag is read, and the bar goes GONE.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
