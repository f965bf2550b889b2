/*
 * Binds a layout whose root is a single LinearLayout and which has no bound expressions. The
 * constructor maps the one view, clears its tag and marks everything dirty, and executeBindings
 * only clears the dirty bits again. setVariable accepts variable id 1 as an OnboardingViewModel,
 * but nothing reads it, so no observable is ever registered and onFieldChange always returns
 * false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewModel;

public class ContainerBindingImpl extends ContainerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // views
    public final LinearLayout container;

    public static final SparseIntArray VIEW_IDS = null;

    // dirty flag
    public long dirtyFlags = -1L;

    public ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array, and with no VIEW_IDS table the root container is
        // slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is fine because this single bit already means rebind
            // everything. It keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // accepted, but not bound anywhere in this layout
            OnboardingViewModel viewModel = (OnboardingViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
