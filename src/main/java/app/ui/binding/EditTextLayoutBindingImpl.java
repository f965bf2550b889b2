package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.medion.alditalknl.R;

import app.onboarding.OnboardingViewModel;

public class EditTextLayoutBindingImpl extends EditTextLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    // Writes text typed into the edit text back to the view model's phone number
    public c.k.h_2 editTextandroidTextAttrChanged = new c.k.h_2() {
        @Override
        public void a() {
            // Called on each text change in the edit text.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // viewModel.getPhoneNumber() != null
            boolean viewModelTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            c.k.m<String> viewModelText = null;
            c.k.m<String> viewModelTextJavaLangObjectNull1 = null;
            OnboardingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Text typed before a view model is set, or while its phone number holder is null, is
            // not stored.
            if (viewModelJavaLangObjectNull) {




                viewModelTextJavaLangObjectNull1 = viewModel.getPhoneNumber();
                viewModelText = viewModelTextJavaLangObjectNull1;

                viewModelTextJavaLangObjectNull = (viewModelTextJavaLangObjectNull1) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    viewModelText.a(callbackArg_0);
                }
            }
        }
    };

    /**
     * Root frame layout at slot 0; not exposed by the base class.
     */
    public final FrameLayout container2;

    // dirty bits: 0x1 phone number, 0x2 loading state, 0x4 view model, 0x8 initial bind
    public long mDirtyFlags = -1L;

    public EditTextLayoutBindingImpl(c.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditTextLayoutBindingImpl(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the phone number holder and slot 1 the loading flag,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (EditText) bindings[1]
                , (ProgressBar) bindings[3]
                , (RelativeLayout) bindings[2]
                );
        this.container2 = (FrameLayout) bindings[0];
        this.container2.setTag(null);
        this.editText.setTag(null);
        this.container.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(OnboardingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new view model re-reads both the text and the
            // loading flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the phone number and 1 the
        // loading flag.
        switch (localFieldId) {
        case 0 :
            c.k.m viewModelText = (c.k.m) object;
            return onChangeViewModelText(fieldId);
        case 1 :
            c.k.l_2 viewModelIsLoading = (c.k.l_2) object;
            return onChangeViewModelIsLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelText(int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        java.lang.String viewModelTextString = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        c.k.m<String> viewModelText = null;
        OnboardingViewModel viewModel = mViewModel;
        String viewModelTextString1 = null;
        c.k.l_2 viewModelIsLoading1 = null;

        // 0xf covers all four input bits; when none is set, nothing is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is the phone number, the view model or the initial bind (0x1 | 0x4 | 0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        viewModelText = (viewModel) != (null) ? viewModel.getPhoneNumber() : null;

                        // Re-registering moves the observer to the current holder, or drops it
                        // when the holder is null, so later edits reach slot 0.
                        updateRegistration(0, viewModelText);



                        if (viewModelText != null) {
                            viewModelTextString1 = viewModelText.c;
                        }
                        viewModelTextString = viewModelTextString1;
                }
                // 0xe is the loading flag, the view model or the initial bind (0x2 | 0x4 | 0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        viewModelIsLoading1 = (viewModel) != (null) ? viewModel.getIsLoading() : null;

                        updateRegistration(1, viewModelIsLoading1);



                        if (viewModelIsLoading1 != null) {
                            viewModelIsLoading = viewModelIsLoading1.c;
                        }
                    // 0x20 marks loading and 0x10 not loading. They are set only on the local
                    // copy, never on mDirtyFlags.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // A missing view model or loading flag counts as not loading, so the
                        // container is hidden.
                        viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoading ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Pushes the model's text into the view; the text is null when there is no view model
            // or holder.
            TextViewBindingAdapter.setText(this.editText, viewModelTextString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The text change callback is installed only on the initial bind (0x8).
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.container.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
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
                // 0x8 falls in 0xd, 0xe and 0xf, so the next executeBindings rebinds the text, the
                // visibility and the callback.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
