package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.topups.item.TopUpItem;
import app.ui.click.PositionClickListener;
import app.util.AppUtils;

import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentMethodsViewModel;
import com.medion.alditalknl.R;

/**
 * Binding for the payment methods screen. Dirty bits: 0x1 automaticCollectionValue, 0x2 isLoading,
 * 0x4 topUpDataObservableList, 0x8 viewModel, 0x10 full invalidate.
 */
@SuppressWarnings("unchecked")
public class PaymentMethodsBindingImpl extends PaymentMethodsBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no expression go into slots 5..11. Slots 0..4 are the views reached
     * through layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerMessage, 5);
        sViewsWithIds.put(R.id.automaticCollectionContainer, 6);
        sViewsWithIds.put(R.id.automaticCollectionHeaderTxt, 7);
        sViewsWithIds.put(R.id.chevron, 8);
        sViewsWithIds.put(R.id.headerText, 9);
        sViewsWithIds.put(R.id.horizontalProgressbar, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    // views
    @NonNull
    public final RelativeLayout automaticCollectionButton;
    // listeners
    @Nullable
    public final View.OnClickListener automaticCollectionClickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x10.
     */
    public long dirtyFlags = -1L;
    /**
     * 12 must be the highest slot index plus one. Slot 11 is the last entry in sViewsWithIds.
     */
    public PaymentMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local field ids (0..2) used with updateRegistration and handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RecyclerView) bindings[3]
            , (ContentLoadingProgressBar) bindings[4]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);
        this.automaticCollectionButton = (RelativeLayout) bindings[1];
        this.automaticCollectionButton.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        // Registers this object on the root so the binding can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.automaticCollectionClickListener = new PositionClickListener(this, 1);
        // Forces the first bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidate replaces whatever partial bits were
                // pending.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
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
            setViewModel((PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the view model, or null, re-reads all three observables. With null, the text is
     * cleared, the list gets null and the progress bar is hidden.
     */
    public void setViewModel(@Nullable PaymentMethodsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the local id passed to updateRegistration in executeBindings.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0 : {
                ObservableField ViewModelAutomaticCollectionValue = (ObservableField) object;
                return onChangeViewModelAutomaticCollectionValue(fieldId);
            }
            case 1 : {
                ObservableBoolean ViewModelIsLoading = (ObservableBoolean) object;
                return onChangeViewModelIsLoading(fieldId);
            }
            case 2 : {
                ObservableList ViewModelTopUpDataObservableList = (ObservableList) object;
                return onChangeViewModelTopUpDataObservableList(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelAutomaticCollectionValue(int fieldId) {
        // Only fieldId 0, the all-properties id, marks the value dirty. Other ids return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTopUpDataObservableList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy the bits and clear them under the lock. A change that arrives during binding then
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String VM_getAutomaticCollectionValue = null;
        ObservableList<TopUpItem> VM_getTopUpDataObservableList = null;
        int isLoadingVMJavaLangBooleanFalseIsLoadingVMJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        PaymentMethodsViewModel ViewModel = viewModel;
        ObservableBoolean ViewModelIsLoading = null;
        boolean isLoadingVMJavaLangBooleanFalse = false;
        ObservableField ViewModelAutomaticCollectionValue = null;

        // 0x1f is all five bits; nothing needs reading when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: a full invalidate, a new view model, or a change to the
            // value itself.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.automaticCollectionValue
                    if (ViewModel != null) {
                        ViewModelAutomaticCollectionValue = ViewModel.getAutomaticCollectionValue();
                    }
                    // Replaces the previous listener on slot 0. Passing null just drops it.
                    updateRegistration(0, ViewModelAutomaticCollectionValue);


                    if (ViewModelAutomaticCollectionValue != null) {
                        // read viewModel.automaticCollectionValue.get()
                        VM_getAutomaticCollectionValue = (String) ViewModelAutomaticCollectionValue.get();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {



                    // read viewModel.isLoading
                    if (ViewModel != null) {
                        ViewModelIsLoading = ViewModel.getIsLoading();
                    }
                    updateRegistration(1, ViewModelIsLoading);


                    if (ViewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        isLoadingVMJavaLangBooleanFalse = ViewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(isLoadingVMJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // The progress bar is VISIBLE while loading and GONE otherwise. A missing view
                    // model counts as not loading.
                    isLoadingVMJavaLangBooleanFalseIsLoadingVMJavaLangBooleanFalseViewGONEViewVISIBLE = ((isLoadingVMJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c = 0x10 | 0x8 | 0x4. The list is only registered here; its contents are handed
            // to the recycler view below.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewModel.topUpDataObservableList
                    if (ViewModel != null) {
                        VM_getTopUpDataObservableList = ViewModel.getTopUpDataObservableList();
                    }
                    updateRegistration(2, VM_getTopUpDataObservableList);

            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full invalidate sets the listener, because it never changes after
            // construction.
            this.automaticCollectionButton.setOnClickListener(this.automaticCollectionClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            AppUtils.setItems(this.recyclerView, VM_getTopUpDataObservableList);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressBar.setVisibility(isLoadingVMJavaLangBooleanFalseIsLoadingVMJavaLangBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, VM_getAutomaticCollectionValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // ViewModel viewModel
        PaymentMethodsViewModel ViewModel = viewModel;
        // ViewModel viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // Clicks before a view model is set are ignored.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onAutomaticCollectionClick();
        }
    }


}
