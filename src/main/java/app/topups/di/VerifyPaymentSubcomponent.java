package app.topups.di;

import app.topups.payment.ui.VerifyPaymentFragment;

/**
 * Interface and builder must both be typed on VerifyPaymentFragment.
 */
public interface VerifyPaymentSubcomponent extends e.b.a<VerifyPaymentFragment> {

    abstract class VerifyPaymentSubcomponentBuilder extends e.b.a.a_2<VerifyPaymentFragment> {
    }

}
