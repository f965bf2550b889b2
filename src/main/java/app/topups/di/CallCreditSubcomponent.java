package app.topups.di;

import app.topups.payment.ui.CallCreditFragment;

/**
 * Interface and builder must both be typed on CallCreditFragment.
 */
public interface CallCreditSubcomponent extends e.b.a<CallCreditFragment> {

    abstract class CallCreditSubcomponentBuilder extends e.b.a.a_2<CallCreditFragment> {
    }

}
