/*
 * Binds the onboarding screen's toolbar layout to its view model, with a click on the title text
 * as its one interaction. It observes no fields: the first binding pass after construction
 * attaches a click listener whose callback, onItemClick, asks the current model to move to the
 * next step. Setting the model only stores it and marks a flag, since the click reads the model
 * when it happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewModel;
import app.ui.click.PositionClickListener;
import com.medion.alditalknl.R;

public class OnboardingBinding extends ToolbarLayoutBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.onboarding_toolbar_title, 3);
        sViewsWithIds.put(R.id.fragmentContainer, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 title text from a layout tag, 2 toolbar, 3 toolbar title, 4
        // fragment container by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so this is what gets the click listener
            // attached.
            mDirtyFlags = 2L;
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
            setModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(OnboardingViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // executeBindings never tests 0x1; the click handler reads viewModel at click time, so
            // a new model takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only after invalidateAll, so the listener is set once after construction and not
            // again on later model changes.
            titleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        OnboardingViewModel viewModel = this.viewModel;
        // A click before any model is set does nothing.
        if (viewModel != null)
            viewModel.goToNext();
    }


}
