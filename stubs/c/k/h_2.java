// Stands in for androidx.databinding.InverseBindingListener (databinding-common) under its shrunk name
// c.k.h_2, whose onChange() the code implements as a().
package c.k;

import androidx.databinding.InverseBindingListener;

public interface h_2 extends InverseBindingListener {

    /** onChange(): the bound attribute changed and its value should be written back. */
    void a();

    @Override
    default void onChange() {
        a();
    }
}
