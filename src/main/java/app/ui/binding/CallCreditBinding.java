/*
 * Holds the views shared by the call-credit bundle summary: three included bundle-detail bindings,
 * a progress bar and the view model they are bound against. The constructor registers each
 * included binding as contained in this one. The separator and the two text views it receives are
 * not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.code.splitters.alphacomm.ui.main.topups.view_model.CallCreditViewModel;

public abstract class CallCreditBinding extends ViewDataBinding {

    public CallCreditViewModel callCreditViewModel;

    public final AbstractBundleDetailsItemBinding bundleOne;
    public final AbstractBundleDetailsItemBinding bundleTwo;
    public final ContentLoadingProgressBar progressBar;
    public final AbstractBundleDetailsItemBinding bundleThree;

    public CallCreditBinding(Object bindingComponent, View root, int localFieldCount,
            AbstractBundleDetailsItemBinding bundleOne, AbstractBundleDetailsItemBinding bundleTwo,
            View lineSeparator, ContentLoadingProgressBar progressBar, TextView selectedBundle,
            AbstractBundleDetailsItemBinding bundleThree, TextView yourCredit) {
        super(bindingComponent, root, localFieldCount);
        this.bundleOne = bundleOne;
        // setContainedBinding links the included binding to this one as its parent binding.
        setContainedBinding(this.bundleOne);
        this.bundleTwo = bundleTwo;
        setContainedBinding(this.bundleTwo);
        this.progressBar = progressBar;
        this.bundleThree = bundleThree;
        setContainedBinding(this.bundleThree);
    }
}
