/*
 * Abstract splash layout binding that keeps only the container view; the binding component, root
 * view and observed-field count go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.code.splitters.alphacomm.ui.views.SplashView;

public abstract class BaseSplashBinding extends ViewDataBinding {

    public final RelativeLayout mContainer;

    public BaseSplashBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, SplashView splashLoader ) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = container;
    }

}
