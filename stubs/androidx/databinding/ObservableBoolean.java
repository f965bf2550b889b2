// Stands in for androidx.databinding.ObservableBoolean of the data-binding runtime (not served by any
// registry). The value is kept in field c, the name under which the code reads and writes it
// directly.
package androidx.databinding;

/**
 * An observable boolean. Writers store c and call notifyChange() themselves.
 */
public class ObservableBoolean extends BaseObservable {

    /** The value (mValue). */
    public boolean c;

    public ObservableBoolean(boolean value) {
        c = value;
    }

    public boolean get() {
        return c;
    }
}
