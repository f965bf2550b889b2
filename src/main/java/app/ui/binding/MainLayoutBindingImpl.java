/*
 * Binds the main screen layout to a DetailsPresenter by giving the title text a click listener
 * that calls the presenter's goNext. The listener is a PositionClickListener built with this
 * binding as its callback and id 1. It is attached to the title text only during the initial-bind
 * pass. Nothing in the layout observes the presenter, so setViewModel only records it, and
 * onItemClick reads the current value at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.medion.alditalknl.R;

import app.ui.click.PositionClickListener;
import app.bundles.details.DetailsPresenter;

public class MainLayoutBindingImpl extends MainLayoutBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.main_toolbar_title, 4);
        sViewsWithIds.put(R.id.bottom_navigation, 5);
        sViewsWithIds.put(R.id.fragmentContainer, 6);
    }

    /**
     * Created once in the constructor and reused; setViewModel does not replace it.
     */
    public final View.OnClickListener clickListener;

    public final CoordinatorLayout coordinatorLayout;

    // dirty bits: 0x1 view model, 0x2 initial bind
    public long mDirtyFlags = -1L;

    public MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the coordinator root at 0, the title text at 1 and the five id-mapped views
        // at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is registered, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[5]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (Toolbar) bindings[3]
                );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first executeBindings pass has a listener to
        // attach.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // viewModel != null
        boolean hasViewModel = false;
        DetailsPresenter viewModel = mViewModel;

        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {


            viewModel.goNext();
        }
    }

    public void setViewModel(DetailsPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings only tests 0x2, so the rebind this triggers
            // changes no view; the new presenter takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((DetailsPresenter) variable);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial-bind bit attaches the listener, so it is set once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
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
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2; nothing is lost, since 0x1 drives no view
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
