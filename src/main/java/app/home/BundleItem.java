/*
 * Holds the observable display values for one bundle-unit row of the home list. The full
 * constructor copies each argument into its field and derives hasMultipleUnits from quantity.
 * BundleViewHolder.bind then reads these fields and stores itself in viewHolder.
 */
package app.home;

import androidx.databinding.ObservableField;

import app.cache.state.PageLoadListener;

/**
 * Display values for a single bundle unit row.
 */
@SuppressWarnings("WeakerAccess")
public class BundleItem {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<Integer> total = new ObservableField<>();
    public final ObservableField<Integer> max = new ObservableField<>();
    public final ObservableField<String> quantity = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<Integer> progress = new ObservableField<>();
    public final ObservableField<Boolean> isRecurring = new ObservableField<>();
    public final ObservableField<Integer> recurringBundleId = new ObservableField<>();
    public final ObservableField<Boolean> hasMultipleUnits = new ObservableField<>();

    /**
     * Set to the binding holder in BundleViewHolder.bind, and null until then.
     */
    public PageLoadListener viewHolder;

    /**
     * Arguments are stored without checks. Only quantity is parsed, after every other field is
     * set, so a bad quantity throws from the constructor.
     */
    public BundleItem(final Integer progress, String name, Integer total, Integer max,
                      String quantity, String subtitle,String label, boolean isRecurring, Integer recurringBundleId) {

        this.name.set(name);
        this.total.set(total);
        this.max.set(max);
        this.quantity.set(quantity);
        this.subtitle.set(subtitle);
        this.label.set(label);
        this.progress.set(progress);
        this.isRecurring.set(isRecurring);
        this.recurringBundleId.set(recurringBundleId);
        // quantity must be an integer string. "2" sets hasMultipleUnits, "1" clears it, and null
        // or "" throws NumberFormatException.
        this.hasMultipleUnits.set(Integer.parseInt(quantity) > 1);
    }

    /**
     * Leaves every field unset, so max and progress must be set before BundleViewHolder.bind
     * unboxes them.
     */
    public BundleItem() {

    }
}
