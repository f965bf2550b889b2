/*
 * Declares the Dagger Android injector for VerifyPaymentFragment and the builder that creates it.
 */
package app.topups.di;

import app.topups.payment.ui.VerifyPaymentFragment;

public interface VerifyPaymentSubcomponent extends dagger.android.AndroidInjector<VerifyPaymentFragment> {

    abstract class VerifyPaymentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<VerifyPaymentFragment> {
    }

}
