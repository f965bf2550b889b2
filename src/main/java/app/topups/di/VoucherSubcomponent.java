/*
 * Declares the Dagger Android injector for VoucherFragment and its builder.
 */
package app.topups.di;

import app.topups.payment.ui.VoucherFragment;

public interface VoucherSubcomponent extends dagger.android.AndroidInjector<VoucherFragment> {

    abstract class VoucherSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<VoucherFragment> {
    }

}
