package app.topups.di;

import app.topups.payment.ui.AutomaticPaymentFragment;

/**
 * Interface and builder must both be typed on AutomaticPaymentFragment.
 */
public interface AutomaticPaymentSubcomponent extends e.b.a<AutomaticPaymentFragment> {

    abstract class AutomaticPaymentSubcomponentBuilder extends e.b.a.a_2<AutomaticPaymentFragment> {
    }

}
