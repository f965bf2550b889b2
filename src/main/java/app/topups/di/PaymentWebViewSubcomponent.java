/*
 * Declares the Dagger Android injector for PaymentWebViewFragment, plus the abstract builder used
 * to create it.
 */
package app.topups.di;

import app.topups.payment.ui.PaymentWebViewFragment;

public interface PaymentWebViewSubcomponent extends dagger.android.AndroidInjector<PaymentWebViewFragment> {

    abstract class PaymentWebViewSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PaymentWebViewFragment> {
    }

}
