/*
 * Two-way binds an EditText to the view model's phone number ObservableField. Forward:
 * setViewModel and changes to that field set dirty bits, and executeBindings re-reads
 * getPhoneNumber(), re-registers it as local field 0 and pushes its text into inputField.
 * Backward: the first full pass attaches a TextWatcher that calls
 * inputFieldandroidTextAttrChanged, which copies typed text into the same field. mDirtyFlags,
 * guarded by synchronized(this), is the state both directions share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewModel;

public class InputFieldBindingImpl extends InputFieldBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    public InputFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at index 0 and the EditText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable slot, the phone number field, which
        // updateRegistration(0, ...) fills.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit. Only this bit makes executeBindings attach the text
                // watcher, so the constructor's call is what wires the input back to the model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OnboardingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new view model, or null, sets 0x2 so the next pass reads the new model's field.
            // The watcher reads mViewModel directly, so it follows the new model at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> viewModelText, int fieldId) {
        // A set() on the field arrives here with id 0 and schedules a rebind. This includes the
        // set() the watcher makes after each keystroke.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one lock, so bits set later by another thread survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        app.onboarding.OnboardingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelText = viewModel.getPhoneNumber();
                }
                // Runs even when the model or its field is null, so the listener on the previous
                // field is released.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelTextString = viewModelText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or no field this writes null and empties the box. After typing, the
            // adapter finds the contents already equal and skips the write, so the round trip does
            // not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelTextString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a whole-layout pass. The adapter replaces the watcher it installed
            // earlier, so a repeated invalidateAll does not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public androidx.databinding.InverseBindingListener inputFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in inputField. It stores the current text only when both a
        // view model and its phone number field exist; if either is missing, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            //         is viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
            // viewModel != null
            boolean hasViewModel = false;
            // viewModel.phoneNumber != null
            boolean hasPhoneNumber = false;
            // viewModel
            app.onboarding.OnboardingViewModel viewModel = mViewModel;



            hasViewModel = (viewModel) != (null);
            if (hasViewModel) {


                viewModelText = viewModel.getPhoneNumber();
                hasPhoneNumber = (viewModelText) != (null);
                if (hasPhoneNumber) {




                    // This set() notifies the registered listener. onChangeViewModelText then
                    // marks 0x1 and a rebind follows, which finds matching text and leaves the
                    // EditText as it is.
                    viewModelText.set(callbackArg_0);
                }
            }
        }
    };
}
