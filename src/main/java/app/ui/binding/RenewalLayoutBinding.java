/*
 * Abstract base for the renewal screen binding. It holds the recycler, three option rows, two
 * checkboxes, two footer texts, and the PaymentViewModel variable that RenewalFragmentBinding sets
 * and reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bundle.viewmodel.PaymentViewModel;

public abstract class RenewalLayoutBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    // widgets
    public final RelativeLayout layoutFirst;
    /**
     * RenewalFragmentBinding attaches its renew listener to layoutSecond and its no-renew listener
     * to layoutThird; layoutFirst gets none.
     */
    public final RelativeLayout layoutSecond;
    public final RelativeLayout layoutThird;
    /**
     * Stored here, but RenewalFragmentBinding's executeBindings writes nothing to either checkbox.
     */
    public final CheckBox checkBoxNo;
    public final CheckBox checkBoxYes;
    public final TextView footerAldiTalk;
    public final TextView footerText;
    // variable
    public PaymentViewModel viewModel;

    /**
     * Argument order must match the casts in RenewalFragmentBinding. The header and
     * separator views are taken here but not stored as fields.
     */
    public RenewalLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout layoutFirst, TextView automaticRenewalHeader
            , RelativeLayout layoutSecond, RelativeLayout layoutThird, RecyclerView recyclerView
            , CheckBox checkBoxNo, CheckBox checkBoxYes, TextView footerAldiTalk
            , TextView footerText, TextView headerText, View lineSeparator) {
        // RenewalFragmentBinding passes 1 here, for its observed pairs list.
        super(bindingComponent, root, localFieldCount);
        // initialize
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.recyclerView = recyclerView;
        this.checkBoxNo = checkBoxNo;
        this.checkBoxYes = checkBoxYes;
        this.footerAldiTalk = footerAldiTalk;
        this.footerText = footerText;
    }

}
