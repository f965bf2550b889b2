package app.topups.di;

import app.topups.payment.ui.TopUpAmountsFragment;

/**
 * Interface and builder must both be typed on TopUpAmountsFragment.
 */
public interface TopUpAmountsSubcomponent extends e.b.a<TopUpAmountsFragment> {

    abstract class TopUpAmountsSubcomponentBuilder extends e.b.a.a_2<TopUpAmountsFragment> {
    }

}
