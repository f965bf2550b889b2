/*
 * Declares the Dagger Android injector for PaymentSuccessfulFragment, plus the abstract builder
 * used to create it.
 */
package app.topups.di;

import app.topups.payment.ui.PaymentSuccessfulFragment;

public interface PaymentSuccessfulSubcomponent extends dagger.android.AndroidInjector<PaymentSuccessfulFragment> {

    abstract class PaymentSuccessfulSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PaymentSuccessfulFragment> {
    }

}
