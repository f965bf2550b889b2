// Stands in for androidx.databinding.ObservableField of the data-binding runtime (not served by any registry).
// The value is kept in field c, the name under which the code reads and writes it directly; a(T) is
// set(T) under its shrunk name.
package androidx.databinding;

/**
 * An observable holder of one value: set() tells the listeners when the value is replaced.
 */
public class ObservableField<T> extends BaseObservable {

    /** The value (mValue). */
    public T c;

    public ObservableField() {
    }

    public T get() {
        return c;
    }

    /**
     * Stores the value and notifies, unless it is the same object as before.
     */
    public void set(T value) {
        if (value != c) {
            c = value;
            notifyChange();
        }
    }
}
