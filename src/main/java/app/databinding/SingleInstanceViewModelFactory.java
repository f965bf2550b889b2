package app.databinding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory that returns the given instance when it matches the requested ViewModel class.
 */
public class SingleInstanceViewModelFactory<V> implements ViewModelProvider.Factory{
    public V value;

    public SingleInstanceViewModelFactory(V value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Succeeds when the requested class is the instance's own class or a supertype of it. For
        // example, asking for ViewModel.class returns the instance. A null value throws a
        // NullPointerException here.
        if (modelClass.isAssignableFrom(value.getClass())) {
            // The same instance is returned on every matching call, never a new one.
            return (T) value;
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}
