/*
 * Binds the payment-successful screen's confirm and cancel buttons to PaymentSuccessfulViewModel.
 * Nothing is observed (local field count 0, and onFieldChange always returns false), so
 * executeBindings only attaches the two click listeners, and only on a full invalidation (bit
 * 0x2). Each listener is a PositionClickListener built with its own id, which comes back as
 * position in onItemClick. There the view model is read at click time, so the listeners act on
 * whatever view model is current without a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentSuccessfulViewModel;
import com.medion.alditalknl.R;

@SuppressWarnings("unchecked")
public class PaymentSuccessfulBindingImpl extends AbstractPaymentSuccessfulBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 6 are views located by id. Slots 0 to 2 are the root permission container and
        // the two buttons, whose tags the constructor clears.
        sViewsWithIds.put(R.id.headerCheckmark, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.permission, 6);
    }
    // listeners
    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener cancelClickListener;

    public long dirtyFlags = -1L;
    public PaymentSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PaymentSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (CheckBox) bindings[5]
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.permissionContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.confirmClickListener = new PositionClickListener(this, 2);
        // Id 1 here and id 2 on the confirm listener above are the positions that onItemClick
        // switches on.
        this.cancelClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit that executeBindings checks; it replaces the
                // initial -1L.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PaymentSuccessfulViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PaymentSuccessfulViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is checked nowhere in executeBindings, so a new view model leads to a pass that
            // changes no views; clicks still reach the new model, because onItemClick reads the
            // field.
            dirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means bits set during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached once per full invalidation; they hold this binding, not the
            // view model.
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // A position other than 1 or 2 matches no case and does nothing; in each case a null view
        // model turns the click into a no-op.
        switch (position) {
            case 2:
                {
                    // ViewModel viewModel
                    PaymentSuccessfulViewModel paymentSuccessfulViewModel = viewModel;
                    // ViewModel viewModel != null
                    boolean hasViewModel = false;



                    hasViewModel = (paymentSuccessfulViewModel) != (null);
                    if (hasViewModel) {


                        paymentSuccessfulViewModel.onCancelDirectPaymentClick();
                    }
                    break;
                }
            case 1:
                {
                    // ViewModel viewModel
                    PaymentSuccessfulViewModel paymentSuccessfulViewModel = viewModel;
                    // ViewModel viewModel != null
                    boolean hasViewModel = false;



                    hasViewModel = (paymentSuccessfulViewModel) != (null);
                    if (hasViewModel) {


                        paymentSuccessfulViewModel.onConfirmDirectPaymentClick();
                    }
                    break;
                }
        }
    }


}
