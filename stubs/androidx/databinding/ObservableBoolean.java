// Stands in for androidx.databinding.ObservableBoolean of the data-binding runtime (not served by any
// registry).
package androidx.databinding;

/**
 * An observable boolean: set() tells the listeners when the value changes.
 */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    /**
     * Stores the value and notifies, unless it is the value held already.
     */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
