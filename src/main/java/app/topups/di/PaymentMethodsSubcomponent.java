/*
 * Declares the Dagger Android injector for PaymentMethodsFragment, together with the abstract
 * builder that creates it.
 */
package app.topups.di;

import app.topups.payment.ui.PaymentMethodsFragment;

public interface PaymentMethodsSubcomponent extends dagger.android.AndroidInjector<PaymentMethodsFragment> {

    abstract class PaymentMethodsSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PaymentMethodsFragment> {
    }

}
