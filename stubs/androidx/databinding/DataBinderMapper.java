// Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served by any
// registry). Only the members LayoutDataBinderMapper overrides.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. DataBindingUtil asks app.databinding.LayoutDataBinderMapper
 * and the mappers it depends on.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for a layout whose single root is view, or null when this mapper does not know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The binding for a layout with several roots (a merge layout), or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * Mappers of the libraries this one depends on; they are asked too.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
