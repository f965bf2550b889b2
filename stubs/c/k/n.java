// Stands in for androidx.databinding.ObservableList (databinding-common) under its shrunk name c.k.n.
package c.k;

import androidx.databinding.ObservableList;

public interface n<T> extends ObservableList<T> {
}
