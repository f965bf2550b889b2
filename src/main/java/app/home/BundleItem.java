package app.home;

import c.k.m;

import app.cache.state.PageLoadListener;

/**
 * Display values for a single bundle unit row.
 */
@SuppressWarnings("WeakerAccess")
public class BundleItem {

    public final m<String> name = new m<>();
    public final m<Integer> total = new m<>();
    public final m<Integer> max = new m<>();
    public final m<String> quantity = new m<>();
    public final m<String> subtitle = new m<>();
    public final m<String> label = new m<>();
    public final m<Integer> progress = new m<>();
    public final m<Boolean> isRecurring = new m<>();
    public final m<Integer> recurringBundleId = new m<>();
    public final m<Boolean> hasMultipleUnits = new m<>();

    public PageLoadListener viewHolder;

    public BundleItem(final Integer progress, String name, Integer total, Integer max,
                      String quantity, String subtitle,String label, boolean isRecurring, Integer recurringBundleId) {

        this.name.a(name);
        this.total.a(total);
        this.max.a(max);
        this.quantity.a(quantity);
        this.subtitle.a(subtitle);
        this.label.a(label);
        this.progress.a(progress);
        this.isRecurring.a(isRecurring);
        this.recurringBundleId.a(recurringBundleId);
        // quantity must be an integer string. "2" sets hasMultipleUnits, "1" clears it, and null
        // or "" throws NumberFormatException.
        this.hasMultipleUnits.a(Integer.parseInt(quantity) > 1);
    }

    public BundleItem() {

    }
}
