/*
 * Binds a payment screen made of a root LinearLayout, a URL text view and a WebView, handing the
 * last two to WebViewLayoutBinding. No observable is registered and nothing is written to the
 * views. Each pass therefore only clears the dirty flags that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentWebViewViewModel;
import com.medion.alditalknl.R;

public class PaymentWebViewBinding extends WebViewLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentUrl, 1);
        sViewsWithIds.put(R.id.payment_web_view, 2);
    }
    // widgets
    public final LinearLayout rootLayout;

    // 0x2: everything needs binding
    public long mDirtyFlags = -1L;

    public PaymentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the URL text and 2 the web view, the last two found
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaymentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, which is why onFieldChange has nothing to route and
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1], (WebView) bindings[2]);
        // initialize
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be found from the view.
        setRootTag(root);
        // Leaves 0x2 pending, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // nothing is bound, only the flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 is accepted and cast to PaymentWebViewViewModel, which throws
            // ClassCastException for another type. Nothing is bound from it, and other ids return
            // false.
            PaymentWebViewViewModel viewModel = (PaymentWebViewViewModel) variable;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
