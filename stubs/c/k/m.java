// Stands in for androidx.databinding.ObservableField under its shrunk name c.k.m (the data-binding runtime
// is not served by any registry): the same class, adding set(T) under its shrunk name a(T). Field c (the
// value) and d() (notifyChange) come from the stand-ins it extends.
package c.k;

import androidx.databinding.ObservableField;

public class m<T> extends ObservableField<T> {

    public m() {
    }

    /** set(T): stores the value and notifies, unless it is the same object as before. */
    public void a(T value) {
        set(value);
    }
}
