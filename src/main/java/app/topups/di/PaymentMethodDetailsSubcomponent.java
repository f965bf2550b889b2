package app.topups.di;

import app.topups.payment.ui.PaymentMethodDetailsFragment;

/**
 * Interface and builder must both be typed on PaymentMethodDetailsFragment.
 */
public interface PaymentMethodDetailsSubcomponent extends e.b.a<PaymentMethodDetailsFragment> {

    abstract class PaymentMethodDetailsSubcomponentBuilder extends e.b.a.a_2<PaymentMethodDetailsFragment> {
    }

}
