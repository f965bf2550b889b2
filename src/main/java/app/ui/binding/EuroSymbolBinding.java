/*
 * Binds a layout with a ScrollView root and one image found by id, with no bound expressions. The
 * image is handed to SymbolBindingBase and the root is kept here, while invalidateAll,
 * hasPendingBindings and executeBindings only manage the dirty bits. A BalanceItem passed as
 * variable 1 is accepted without being stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.home.BalanceItem;

public class EuroSymbolBinding extends SymbolBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the euroSymbol view id to slot 1 of the array mapBindings fills; slot 0 is the root
     * ScrollView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.euroSymbol, 1);
    }
    // views
    public final ScrollView scrollRoot;

    // dirty flag
    public long dirtyFlags = -1L;

    public EuroSymbolBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private EuroSymbolBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        // setTag(null) drops the layout's marker tag now that the view has been mapped.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 1 counts as this layout's variable. A value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            // accepted, but not bound anywhere in this layout
            BalanceItem balance = (BalanceItem) variable;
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
