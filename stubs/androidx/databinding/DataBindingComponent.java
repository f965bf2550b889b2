// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates (the
// compiler is not used here).
package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. This app declares none.
 */
public interface DataBindingComponent {
}
