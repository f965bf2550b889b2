// Stands in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl under its shrunk name
// c.k.r.b.a: the mapper of the data-binding adapters library, which has no layouts of its own.
package c.k.r.b;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class a extends DataBinderMapper {

    public a() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
