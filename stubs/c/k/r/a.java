// Stands in for androidx.databinding.library.R.id under its shrunk name c.k.r.a (the data-binding runtime's
// resources). aapt generates androidx.databinding.library.R from src/main/res/values/ids.xml.
package c.k.r;

public final class a {

    /** The view tag under which a root view keeps its binding. */
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private a() {
    }
}
