package app.topups.di;

import app.topups.payment.ui.PaymentMethodsFragment;

/**
 * Interface and builder must both be typed on PaymentMethodsFragment.
 */
public interface PaymentMethodsSubcomponent extends e.b.a<PaymentMethodsFragment> {

    abstract class PaymentMethodsSubcomponentBuilder extends e.b.a.a_2<PaymentMethodsFragment> {
    }

}
