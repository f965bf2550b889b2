// Stands in for androidx.databinding.ObservableBoolean under its shrunk name c.k.l_2 (the data-binding
// runtime is not served by any registry). Field c (the value) and d() (notifyChange) come from the stand-in
// it extends.
package c.k;

import androidx.databinding.ObservableBoolean;

public class l_2 extends ObservableBoolean {

    public l_2(boolean value) {
        super(value);
    }
}
