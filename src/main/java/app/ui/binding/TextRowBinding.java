package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.history.ui.DateHeader;

/**
 * Binding for a row with one bound view, headerText, whose text comes from the DateHeader's
 * dateText.
 */
public class TextRowBinding extends HistoryHeaderBinding {

    public static final ViewDataBinding.f_2 includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;
    public final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 dateText changed, 0x2 model replaced, 0x4 full rebind from i(). -1 sets every bit
     * until the constructor's i() narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    public TextRowBinding(c.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    // The layout's views are mapped once and handed in here
    private TextRowBinding(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // In the mapped array, index 1 is the header TextView and index 0 the root, so the count
        // of 2 must cover both.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        headerText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        i();
    }

    @Override
    public void e() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DateHeader viewModel = this.viewModel;
        String textViewModelText = null;
        c.k.m textObservable = null;
        // 7 = 0x1 | 0x2 | 0x4, so any of the three reasons rereads the text.
        long dirtyFlagBits = dirtyFlags & 7L;
        if (dirtyFlagBits != 0) {
            if (viewModel != null) {
                textObservable = viewModel.dateText;
            }
            // Slot 0 is passed even when the observable is null. It matches case 0 in a(int,
            // Object, int).
            a(0, textObservable);
            if (textObservable != null) {
                // A null model or observable leaves the text null.
                textViewModelText = (String) textObservable.c;
            }
        }
        if (dirtyFlagBits != 0) {
            TextViewBindingAdapter.setText(headerText, textViewModelText);
        }
    }

    @Override
    public void setItem(DateHeader viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(1);
        super.j();
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((DateHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                c.k.m text = (c.k.m) object;
                return onChangeText(fieldId);
        }
        return false;
    }

    public final boolean onChangeText(int fieldId) {
        // Only field id 0 marks the text dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        j();
    }

}
