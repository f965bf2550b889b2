package app.topups.di;

import app.topups.payment.ui.PaymentWebViewFragment;

/**
 * Interface and builder must both be typed on PaymentWebViewFragment.
 */
public interface PaymentWebViewSubcomponent extends e.b.a<PaymentWebViewFragment> {

    abstract class PaymentWebViewSubcomponentBuilder extends e.b.a.a_2<PaymentWebViewFragment> {
    }

}
