/*
 * Binds a layout that holds only a logo image inside a root RelativeLayout and has no variables or
 * observed fields. The constructor maps the two views, hands the image to the base and marks the
 * root as bound. After that, the only state change is the dirty flag dropping to 0 when
 * executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

public class LogoBinding extends IconBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The logo takes slot 1; slot 0 is the tagged root layout, so mapBindings needs two slots.
        sViewsWithIds.put(R.id.logo, 1);
    }
    // views
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1 so a pending bind is reported until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LogoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
            // A single bit is enough because nothing in this layout is bound piecewise.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag so that hasPendingBindings turns false; no view is
            // changed.
            mDirtyFlags = 0;
        }
    }
}
