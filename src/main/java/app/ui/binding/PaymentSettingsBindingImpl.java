/*
 * Wires a static payment settings layout to its binding: the constructor resolves seven views by
 * slot and hands the buttons and radio group to the base class, while the scroll view and content
 * layout stay here. There are no observables and no bound expressions, so executeBindings only
 * clears the pending flags, onFieldChange never reports a change and dirtyFlags acts only as the
 * pending marker read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.verification.AgeVerificationViewModel;

import com.medion.alditalknl.R;

public class PaymentSettingsBindingImpl extends PaymentSettingsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child views found by id: radioGroup at 2, the two radio buttons at 3 and 4, enablePayment at
     * 5 and cancelButton at 6; the constructor reads the scroll view root from slot 0 and the
     * content layout from slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.older, 3);
        sViewsWithIds.put(R.id.younger, 4);
        sViewsWithIds.put(R.id.enablePayment, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
    }
    // views
    public final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    // pending dirty flags
    public long dirtyFlags = -1L;
    /**
     * Constructor at layout inflation
     * @param bindingComponent the binding component
     * @param view the root view of this layout
     */
    public PaymentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PaymentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means nothing observable is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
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
            // A value of another type makes this cast throw ClassCastException; any other id
            // returns false.
            AgeVerificationViewModel verificationViewModel = (AgeVerificationViewModel) variable;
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
            // 0x2 is the only bit used; it marks the pending pass that executeBindings then
            // clears.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
