package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.onboarding.OnboardingViewModel;
import com.medion.alditalknl.R;

/**
 * Two-way binds the model's pinCode to mInput, and shows mContainer only while the model is
 * loading.
 */
public class DescriptionEditBinding extends BaseDescriptionEditBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    /**
     * Bits: 0x1 is pinCode, 0x2 is isLoading, 0x4 is the model, and 0x8 is the first pass. During
     * a pass, 0x10 or 0x20 records the isLoading branch.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mRoot;
    // writes the edited input text back into the model's pin code
    public InverseBindingListener mDescriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPinCode = TextViewBindingAdapter.getTextString(mInput);
            OnboardingViewModel modelPinCodeModel = mViewModel;
            if (modelPinCodeModel != null) {
                ObservableField<String> modelPinCodePinCode = modelPinCodeModel.getPinCode();
                if (modelPinCodePinCode != null)
                    modelPinCodePinCode.set(newPinCode);
            }
        }
    };

    public DescriptionEditBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, input (1), container (2) and two ids from sViewsWithIds (3-4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DescriptionEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (ProgressBar) bindings[4]
                , (RelativeLayout) bindings[2]
                , (EditText) bindings[1]
        );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContainer.setTag(null);
        this.mInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both 0xd and 0xe, so the first pass reads pinCode and isLoading even
            // before a model is set.
            mDirtyFlags = 8L;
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
        this.mViewModel = model;
        synchronized (this) {
            // 0x4 lies in both masks, so a new model refreshes the text and the container
            // visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDescription(fieldId);
            case 1:
                return onChangeIsLoading(fieldId);
        }
        return false;
    }

    public final boolean onChangeDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnboardingViewModel model = this.mViewModel;
        // 0 is View.VISIBLE; the container is visible only while loading and GONE otherwise,
        // including when there is no model.
        int containerVisibility = 0;
        String modelPinCodePinCodeGet;
        if ((dirtyFlags & 0xfL) != 0L) {
            // read model.pinCode
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<String> pinCode;
                if (model != null) {
                    pinCode = model.getPinCode();
                } else {
                    pinCode = null;
                }
                updateRegistration(0, pinCode);
                if (pinCode != null) {
                    modelPinCodePinCodeGet = pinCode.get();
                } else {
                    modelPinCodePinCodeGet = null;
                }
            } else {
                modelPinCodePinCodeGet = null;
            }
            // read model.isLoading
            long loadingFlags = dirtyFlags & 0xeL;
            if (loadingFlags != 0L) {
                ObservableBoolean isLoading;
                if (model != null) {
                    isLoading = model.getIsLoading();
                } else {
                    isLoading = null;
                }
                updateRegistration(1, isLoading);
                boolean loading;
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    // A null ObservableBoolean counts as not loading.
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 0x20L : 0x10L;
                }
                if (!loading) {
                    containerVisibility = View.GONE;
                }
            }
        } else {
            modelPinCodePinCodeGet = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.mContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Runs for pinCode, model or first-pass changes.
            TextViewBindingAdapter.setText(this.mInput, modelPinCodePinCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The inverse listener is attached only on the first pass, after the first text
            // assignment; later passes leave it in place.
            TextViewBindingAdapter.setTextWatcher(mInput, null, null, null, mDescriptionListener);
        }
    }


}
