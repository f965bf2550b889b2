// Stands in for androidx.databinding.ObservableField of the data-binding runtime (not served by any registry).
package androidx.databinding;

/**
 * An observable holder of one value: set() tells the listeners when the value is replaced.
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    /**
     * Stores the value and notifies, unless it is the same object as before.
     */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
