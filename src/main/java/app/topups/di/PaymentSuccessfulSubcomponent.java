package app.topups.di;

import app.topups.payment.ui.PaymentSuccessfulFragment;

/**
 * Interface and builder must both be typed on PaymentSuccessfulFragment.
 */
public interface PaymentSuccessfulSubcomponent extends e.b.a<PaymentSuccessfulFragment> {

    abstract class PaymentSuccessfulSubcomponentBuilder extends e.b.a.a_2<PaymentSuccessfulFragment> {
    }

}
