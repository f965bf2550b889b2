/*
 * Declares the Dagger Android injector for AutomaticPaymentFragment and the abstract builder used
 * to create it.
 */
package app.topups.di;

import app.topups.payment.ui.AutomaticPaymentFragment;

public interface AutomaticPaymentSubcomponent extends dagger.android.AndroidInjector<AutomaticPaymentFragment> {

    abstract class AutomaticPaymentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<AutomaticPaymentFragment> {
    }

}
