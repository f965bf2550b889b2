package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cache.state.PageState;
import app.ui.click.PositionClickListener;

import com.medion.alditalknl.R;

/**
 * Binds a PageState row: the title and subtitle observables feed two texts, and a click on the
 * root calls the model's listener. Bits are 0x1 for the subtitle, 0x2 for the title, 0x4 for a new
 * model and 0x8 for a full rebind.
 */
public class AutomaticPaymentItemBindingImpl extends AutomaticPaymentItemBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.f_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The chevron takes slot 3, after the root at 0, the title at 1 and the subtitle at 2.
        sViewsWithIds.put(R.id.chevron, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // view listeners
    public final android.view.View.OnClickListener mCallback1;
    // pending dirty flags
    public long dirtyFlags = -1L;
    /**
     * Constructor at layout inflation
     * @param bindingComponent the binding component
     * @param view the root view of this layout
     */
    public AutomaticPaymentItemBindingImpl(c.k.f_2 bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AutomaticPaymentItemBindingImpl(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the subtitle and 1 for the title.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The index is unused. A null model or a null listener makes the click do nothing.
     */
    @Override
    public final void onItemClick(int index, View view) {
        boolean someVal = model != null;
        if (someVal) {
            app.cache.callback.Refreshable objRefreshable = model.listener;
            if (objRefreshable != null) {
                objRefreshable.refresh();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.cache.state.PageState model = this.model;
        java.lang.String subtitle = null;
        java.lang.String title = null;

        // 0xd (0x1|0x4|0x8) selects the subtitle and 0xe (0x2|0x4|0x8) the title. A title change
        // alone sets 0x2, which misses 0xd, so the subtitle is not read again.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                c.k.m subtitle1 = null;
                if (model != null) {
                    // read model.subtitle
                    subtitle1 = model.subtitle;
                }
                // Registered even when null, so a previous model's subtitle no longer triggers
                // rebinds.
                updateRegistration(0, subtitle1);

                if (subtitle1 != null) {
                    // read model.subtitle value
                    subtitle = (java.lang.String) subtitle1.c;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                c.k.m title1 = null;
                if (model != null) {
                    // read model.title
                    title1 = model.title;
                }
                updateRegistration(1, title1);

                if (title1 != null) {
                    // read model.title value
                    title = (java.lang.String) title1.c;
                }
            }
        }
        // The click listener is fixed, so it is attached only on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // With a null model or a null observable, the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    /**
     * 0x4 lies in both masks, so both texts are refreshed on the next pass.
     */
    @Override
    public void setModel(PageState model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        a(1);
        super.j();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((PageState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 maps to 0x1 and slot 1 to 0x2 through the two handlers below. Only field id 0 marks
     * anything.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                c.k.m modelSubtitle = (c.k.m) object;
                return onChangeModelSubtitle(fieldId);
            case 1 :
                c.k.m modelTitle = (c.k.m) object;
                return onChangeModelTitle(fieldId);
        }
        return false;
    }

    public final boolean onChangeModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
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
            dirtyFlags = 0x8L;
        }
        j();
    }
}
