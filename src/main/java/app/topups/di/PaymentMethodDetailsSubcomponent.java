/*
 * Declares the Dagger Android injector for PaymentMethodDetailsFragment along with the abstract
 * builder used to create it.
 */
package app.topups.di;

import app.topups.payment.ui.PaymentMethodDetailsFragment;

public interface PaymentMethodDetailsSubcomponent extends dagger.android.AndroidInjector<PaymentMethodDetailsFragment> {

    abstract class PaymentMethodDetailsSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PaymentMethodDetailsFragment> {
    }

}
