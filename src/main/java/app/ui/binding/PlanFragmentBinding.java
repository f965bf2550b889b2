package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.medion.alditalknl.R;

import app.ui.click.PositionClickListener;
import app.settings.presenter.PinCodePresenter;

/**
 * Binding for the plan layout. It is also the callback for six PositionClickListeners and routes
 * each position to planDetails.
 */
public class PlanFragmentBinding extends PlanDetailsBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.f_2 includedLayouts = null;
    /**
     * The 19 views at indexes 10–28 have no binding expression. Indexes 0–9 are the bound views.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lineSeparator, 10);
        viewIdMap.put(R.id.lineSeparator2, 11);
        viewIdMap.put(R.id.lineSeparator3, 12);
        viewIdMap.put(R.id.lineseparator4, 13);
        viewIdMap.put(R.id.lineseparator5, 14);
        viewIdMap.put(R.id.lineseparator6, 15);
        viewIdMap.put(R.id.logo, 16);
        viewIdMap.put(R.id.kpnPrepaidTxt, 17);
        viewIdMap.put(R.id.profileTitle, 18);
        viewIdMap.put(R.id.phoneNumber, 19);
        viewIdMap.put(R.id.tariff, 20);
        viewIdMap.put(R.id.automaticPaymentChevron, 21);
        viewIdMap.put(R.id.automaticPaymentLabel, 22);
        viewIdMap.put(R.id.pincodeTitle, 23);
        viewIdMap.put(R.id.changePincodeChevron, 24);
        viewIdMap.put(R.id.forgotPincodeChevron, 25);
        viewIdMap.put(R.id.serviceTitle, 26);
        viewIdMap.put(R.id.serviceContact, 27);
        viewIdMap.put(R.id.faq, 28);
    }

    /**
     * Position numbers: 1 service, 2 top-up, 3 forgot, 4 bundle, 5 pincode, 6 change. The switch
     * in onItemClick must use the same numbers.
     */
    public final View.OnClickListener onBundleClick;
    public final View.OnClickListener onTopUpClick;
    public final View.OnClickListener onChangeClick;
    public final View.OnClickListener onPincodeClick;
    public final View.OnClickListener onForgotClick;
    public final View.OnClickListener onServiceClick;

    public final RelativeLayout rootLayout;

    public final TextView primaryText;

    public final TextView secondaryText;
    /**
     * Bits: 0x1 primaryText changed, 0x2 secondaryText changed, 0x4 planDetails replaced, 0x8 full
     * rebind from i().
     */
    public long dirtyFlags = -1L;

    public PlanFragmentBinding(c.k.f_2 bindingComponent, View root) {
        // 29 slots cover indexes 0 through 28.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    // The layout's views are mapped once and handed in here
    private PlanFragmentBinding(c.k.f_2 bindingComponent, View root, Object[] bindings) {
        // The order is fixed by the superclass parameters. For example, index 22
        // (automaticPaymentLabel) becomes subtitleText and index 0 becomes swipeRefresh. Index 1
        // is kept here as rootLayout.
        super(bindingComponent, root, 2,
                (TextView) bindings[2],
                (ImageView) bindings[21],
                (RelativeLayout) bindings[4],
                (TextView) bindings[22],
                (RelativeLayout) bindings[5],
                (ImageView) bindings[24],
                (TextView) bindings[28],
                (RelativeLayout) bindings[8],
                (ImageView) bindings[25],
                (TextView) bindings[17],
                (View) bindings[10],
                (View) bindings[11],
                (View) bindings[12],
                (View) bindings[13],
                (View) bindings[14],
                (View) bindings[15],
                (ImageView) bindings[16],
                (TextView) bindings[19],
                (RelativeLayout) bindings[6],
                (TextView) bindings[23],
                (TextView) bindings[18],
                (SwipeRefreshLayout) bindings[0],
                (RelativeLayout) bindings[7],
                (TextView) bindings[27],
                (TextView) bindings[26],
                (TextView) bindings[20]);
        // Tags are cleared only on views that take a bound value or listener.
        titleText.setTag(null);
        firstSectionLayout.setTag(null);
        secondSectionLayout.setTag(null);
        thirdSectionLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[1];
        rootLayout.setTag(null);
        primaryText = (TextView) bindings[3];
        primaryText.setTag(null);
        secondaryText = (TextView) bindings[9];
        secondaryText.setTag(null);
        fourthSectionLayout.setTag(null);
        swipeRefresh.setTag(null);
        fifthSectionLayout.setTag(null);
        root.setTag(c.k.r.a.dataBinding, this);
        // The listeners are created once, so every full rebind attaches the same instances.
        onBundleClick = new PositionClickListener(this, 4);
        onTopUpClick = new PositionClickListener(this, 2);
        onChangeClick = new PositionClickListener(this, 6);
        onPincodeClick = new PositionClickListener(this, 5);
        onForgotClick = new PositionClickListener(this, 3);
        onServiceClick = new PositionClickListener(this, 1);
        // This runs last because e() attaches the listeners created above.
        i();
    }

    @Override
    public void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        c.k.m primaryTextObservable = null;
        PinCodePresenter planDetails = this.planDetails;
        c.k.m secondaryTextObservable = null;
        String primaryTextText = null;
        String secondaryTextText = null;
        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8: the primary text changed, a new model, or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (planDetails != null) {
                    // read planDetails.primaryText
                    primaryTextObservable = planDetails.getPrimaryText();
                }
                // Slots 0 and 1 match cases 0 and 1 in a(int, Object, int). A null observable is
                // passed too.
                a(0, primaryTextObservable);
                if (primaryTextObservable != null) {
                    // read planDetails.primaryText.get()
                    primaryTextText = (String) primaryTextObservable.c;
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (planDetails != null) {
                    secondaryTextObservable = planDetails.getSecondaryText();
                }
                a(1, secondaryTextObservable);
                if (secondaryTextObservable != null) {
                    // read planDetails.secondaryText.get()
                    secondaryTextText = (String) secondaryTextObservable.c;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The secondary value is shown in titleText. The secondaryText view only gets a click
            // listener.
            TextViewBindingAdapter.setText(titleText, secondaryTextText);
        }
        // Only i() sets 0x8, so listeners are attached on a full rebind but not on a model change.
        // They read planDetails at click time, so a new model needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            firstSectionLayout.setOnClickListener(onServiceClick);
            secondSectionLayout.setOnClickListener(onTopUpClick);
            thirdSectionLayout.setOnClickListener(onPincodeClick);
            secondaryText.setOnClickListener(onChangeClick);
            fourthSectionLayout.setOnClickListener(onForgotClick);
            fifthSectionLayout.setOnClickListener(onBundleClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model or observable sets the text to null.
            TextViewBindingAdapter.setText(primaryText, primaryTextText);
        }
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // A position outside 1–6 does nothing, and a null planDetails turns every click into a
        // no-op.
        switch(position) {
            case 1: {
                PinCodePresenter planModel = this.planDetails;
                boolean planModelNotNull = (planModel) != (null);
                if (planModelNotNull) {
                    planModel.onHelpClicked();
                }
                break;
            }
            case 2: {
                PinCodePresenter planModel = this.planDetails;
                boolean planModelNotNull = (planModel) != (null);
                if (planModelNotNull) {
                    planModel.onTopUpClick();
                }
                break;
            }
            case 3: {
                PinCodePresenter planModel = this.planDetails;
                boolean planModelNotNull = (planModel) != (null);
                if (planModelNotNull) {
                    planModel.onPinForgottenClicked();
                }
                break;
            }
            case 4: {
                PinCodePresenter planModel = this.planDetails;
                boolean planModelNotNull = (planModel) != (null);
                if (planModelNotNull) {
                    planModel.onFaqClicked();
                }
                break;
            }
            case 5: {
                PinCodePresenter planModel = this.planDetails;
                boolean planModelNotNull = (planModel) != (null);
                if (planModelNotNull) {
                    planModel.onChangePinClicked();
                }
                break;
            }
            case 6: {
                PinCodePresenter planModel = this.planDetails;
                boolean planModelNotNull = (planModel) != (null);
                if (planModelNotNull) {
                    planModel.onChangeClick();
                }
                break;
            }
        }
    }

    public void setPlanModel(PinCodePresenter planModel) {
        this.planDetails = planModel;
        synchronized (this) {
            // 0x4 lies inside both 0xd and 0xe, so both texts and both observable slots are
            // refreshed.
            dirtyFlags |= 0x4L;
        }
        a(1);
        super.j();
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false.
        if (1 == variableId) {
            setPlanModel((PinCodePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 must match the slots passed in e().
        switch (localFieldId) {
            case 0 : {
                c.k.m primaryTextObservable = (c.k.m) object;
                return onChangePrimaryText(fieldId);
            }
            case 1 : {
                c.k.m secondaryTextObservable = (c.k.m) object;
                return onChangeSecondaryText(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeSecondaryText(int fieldId) {
        // Only field id 0 counts. 0x2 makes the next e() reread the secondary text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePrimaryText(int fieldId) {
        // Only field id 0 counts. 0x1 makes the next e() reread the primary text.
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
            // This assigns rather than ORs, so the next e() attaches the listeners and rereads
            // both texts.
            dirtyFlags = 0x8L;
        }
        j();
    }

}
