// Stands in for androidx.databinding.DataBindingUtil under its shrunk name c.k.g_2 (the data-binding runtime
// is not served by any registry), with the members the code calls under shrunk names.
package c.k;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class g_2 extends DataBindingUtil {

    /** The default component (sDefaultComponent). This app sets none, so it is null. */
    public static DataBindingComponent b;

    private g_2() {
    }

    /**
     * inflate: inflates the layout and returns its binding.
     */
    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /**
     * bindToAddedViews: the binding of the views added to parent from index startChildren on (the content
     * view set by setContentView).
     */
    public static <T extends ViewDataBinding> T a(DataBindingComponent bindingComponent, ViewGroup parent, int startChildren,
            int layoutId) {
        return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }
}
