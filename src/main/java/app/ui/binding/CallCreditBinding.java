package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.code.splitters.alphacomm.ui.main.topups.view_model.CallCreditViewModel;

/**
 * Base for the call-credit layout. It keeps the three bundle item bindings and the progress bar.
 * lineSeparator, selectedBundle and yourCredit are accepted but not stored.
 */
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
        ViewDataBinding bundleOneBinding = this.bundleOne;
        // Each bundle is checked for null, so a layout that lacks one of the includes still
        // constructs.
        if (bundleOneBinding != null) {
            bundleOneBinding.m = this;
        }
        this.bundleTwo = bundleTwo;
        ViewDataBinding bundleTwoBinding = this.bundleTwo;
        if (bundleTwoBinding != null) {
            bundleTwoBinding.m = this;
        }
        this.progressBar = progressBar;
        this.bundleThree = bundleThree;
        ViewDataBinding bundleThreeBinding = this.bundleThree;
        if (bundleThreeBinding != null) {
            bundleThreeBinding.m = this;
        }
    }
}
