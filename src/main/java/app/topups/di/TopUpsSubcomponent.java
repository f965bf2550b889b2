package app.topups.di;

import app.topups.payment.ui.TopUpsFragment;

/**
 * Interface and builder must both be typed on TopUpsFragment.
 */
public interface TopUpsSubcomponent extends e.b.a<TopUpsFragment> {

    abstract class TopUpsSubcomponentBuilder extends e.b.a.a_2<TopUpsFragment> {
    }

}
