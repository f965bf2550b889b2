// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates (the
// compiler is not used here). c.k.f_2 is the same interface under its shrunk name; this one extends it so
// that a component typed either way reaches every binding constructor.
package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. This app declares none.
 */
public interface DataBindingComponent extends c.k.f_2 {
}
