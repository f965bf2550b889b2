// Stands in for androidx.databinding.ObservableArrayList under its shrunk name c.k.k_2 (the data-binding
// runtime is not served by any registry).
package c.k;

import androidx.databinding.ObservableArrayList;

public class k_2<T> extends ObservableArrayList<T> {

    public k_2() {
    }
}
