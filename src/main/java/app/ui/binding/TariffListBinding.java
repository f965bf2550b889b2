/*
 * Binds the tariff list screen, whose layout has no bound expressions. The constructor maps seven
 * views, passes six of them to TariffListBindingBase and keeps the LinearLayout from slot 1 here.
 * Dirty-flag handling only schedules and then clears a single rebind bit, and a
 * TariffListPresenter passed as variable 1 is accepted without being stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.medion.alditalknl.R;

import app.settings.presenter.TariffListPresenter;

public class TariffListBinding extends TariffListBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 2 to 6 are looked up by id. Slot 0 becomes refreshLayout and slot 1 listRoot, and
        // both are untagged in the constructor.
        VIEW_IDS.put(R.id.tariffContainer, 2);
        VIEW_IDS.put(R.id.currentTariffName, 3);
        VIEW_IDS.put(R.id.currentTariffDescription, 4);
        VIEW_IDS.put(R.id.tariffs, 5);
        VIEW_IDS.put(R.id.shimmerContainer, 6);
    }
    // views
    public final LinearLayout listRoot;

    // dirty flag
    public long dirtyFlags = -1L;

    public TariffListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private TariffListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (SwipeRefreshLayout) bindings[0]
                , (ShimmerFrameLayout) bindings[6]
                , (NestedScrollView) bindings[2]
                , (RecyclerView) bindings[5]
        );
        this.listRoot = (LinearLayout) bindings[1];
        this.listRoot.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is set, so the scheduled pass sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings has nothing to write; the bit only
            // makes hasPendingBindings true until that pass.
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
        // Other ids return false, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            // accepted, but not bound anywhere in this layout
            TariffListPresenter presenter = (TariffListPresenter) variable;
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
            // Clearing under the same lock that invalidateAll uses keeps the flag write and read
            // consistent across threads.
            dirtyFlags = 0L;
        }
    }

}
