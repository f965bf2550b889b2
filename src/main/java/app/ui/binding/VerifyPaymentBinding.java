/*
 * Holds the payment verification screen's title, content-loading progress bar, button, container
 * and recycler view for a binding subclass, along with a public slot for its
 * VerifyPaymentViewModel. Only the views passed to the constructor are stored, and subclasses
 * reach them through these final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.code.splitters.alphacomm.ui.main.topups.view_model.VerifyPaymentViewModel;

/**
 * Binding base for the payment verification layout; viewModel is never assigned in this class.
 */
public abstract class VerifyPaymentBinding extends ViewDataBinding {

    public final TextView title;
    public final ContentLoadingProgressBar progressBar;
    public final Button button;
    public final RelativeLayout container;
    public final RecyclerView recyclerView;

    public VerifyPaymentViewModel viewModel;

    /**
     * Eight views arrive and five are stored; the header checkmark, constraint layout and subtitle
     * are not kept.
     */
    public VerifyPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ImageView headerCheckmark, ConstraintLayout constraintLayout, TextView
                    subtitle, ContentLoadingProgressBar progressBar, Button button, RelativeLayout
            container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.progressBar = progressBar;
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
