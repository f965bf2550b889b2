/*
 * Binds the splash layout: a RelativeLayout root in slot 0 and the SplashView in slot 1 are passed
 * to BaseSplashBinding. There are no observables or expressions, so executeBindings only resets
 * the pending flags and onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.rootcheck.RootDetectorPresenter;

import com.code.splitters.alphacomm.ui.views.SplashView;
import com.medion.alditalknl.R;

public class SplashBindingImpl extends BaseSplashBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the SplashView needs an id lookup; the root reaches slot 0 as the layout's root.
        sViewsWithIds.put(R.id.splash_view, 1);
    }
    // pending dirty flags
    public long dirtyFlags = -1L;
    /**
     * Constructor at layout inflation
     * @param bindingComponent the binding component
     * @param view the root view of this layout
     */
    public SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (SplashView) bindings[1]
        );
        // mContainer is the root passed in slot 0; clearing its tag and calling setRootTag ties
        // that root view to this binding.
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 must be a RootDetectorPresenter or the cast throws; other ids return
            // false.
            RootDetectorPresenter presenter = (RootDetectorPresenter) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Replaces the all-ones starting value with the single bit 0x2, so hasPendingBindings
            // stays true until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
