package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cache.state.SubtitleState;
import app.ui.click.PositionClickListener;

import com.medion.alditalknl.R;

/**
 * Binds a SubtitleState option row. titleText shows model.subtitle, or the "off" string when it is
 * empty, and valueText shows model.title. Bits are 0x1 for the subtitle, 0x2 for the title, 0x4
 * for a new model and 0x8 for a full rebind.
 */
public class TopUpOptionItemBindingImpl extends TopUpOptionItemBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.f_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The chevron takes slot 3, after the root at 0, valueText at 1 and titleText at 2.
        sViewsWithIds.put(R.id.chevron, 3);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // view listeners
    public final android.view.View.OnClickListener mCallback1;
    // pending dirty flags
    public long dirtyFlags = -1L;
    /**
     * Constructor at layout inflation
     * @param bindingComponent the binding component
     * @param view the root view of this layout
     */
    public TopUpOptionItemBindingImpl(c.k.f_2 bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TopUpOptionItemBindingImpl(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for model.subtitle and 1 for model.title.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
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
        app.cache.state.SubtitleState model = this.model;
        java.lang.String subtitle = null;
        java.lang.String title = null;
        boolean titleIsEmpty = false;
        java.lang.String titleText2 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd (0x1|0x4|0x8) covers the subtitle and its empty check, and 0xe (0x2|0x4|0x8)
            // covers the title.
            if ((dirtyFlags & 0xdL) != 0) {
                c.k.m subtitle1 = null;
                if (model != null) {
                    // read model.subtitle
                    subtitle1 = model.subtitle;
                }
                updateRegistration(0, subtitle1);

                if (subtitle1 != null) {
                    // read model.subtitle value
                    subtitle = (java.lang.String) subtitle1.c;
                }

                // TextUtils.isEmpty is true for null as well as "", so a missing model or a
                // missing subtitle also shows the "off" string.
                titleIsEmpty = android.text.TextUtils.isEmpty(subtitle);
                if((dirtyFlags & 0xdL) != 0) {
                    if(titleIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                c.k.m title1 = null;
                if (model != null) {
                    // read model.title
                    title1 = model.title;
                }
                // Registered even when null, so a previous model's title no longer triggers
                // rebinds.
                updateRegistration(1, title1);

                if (title1 != null) {
                    // read model.title value
                    title = (java.lang.String) title1.c;
                }
            }
        }

        // titleIsEmpty is computed only under 0xd, the same mask checked here, so its default of
        // false is never used.
        if ((dirtyFlags & 0xdL) != 0) {
                // an empty subtitle is shown as "off"
                titleText2 = ((titleIsEmpty) ? (titleText.getResources().getString(R.string.off)) : (subtitle));
        }
        // The click listener is fixed, so it is attached only on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, title);
        }
    }

    /**
     * 0x4 lies in both masks, so both texts are refreshed on the next pass.
     */
    @Override
    public void setModel(SubtitleState model) {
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
            setModel((SubtitleState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is the observable registered from model.subtitle and slot 1 the one from model.title.
     * Their handlers raise 0x1 and 0x2.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                c.k.m modelTitle = (c.k.m) object;
                return onChangeModelTitle(fieldId);
            case 1 :
                c.k.m modelValue = (c.k.m) object;
                return onChangeModelValue(fieldId);
        }
        return false;
    }

    public final boolean onChangeModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
