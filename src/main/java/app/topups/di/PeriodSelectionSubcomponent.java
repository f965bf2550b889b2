package app.topups.di;

import app.topups.payment.ui.PeriodSelectionFragment;

/**
 * Interface and builder must both be typed on PeriodSelectionFragment.
 */
public interface PeriodSelectionSubcomponent extends e.b.a<PeriodSelectionFragment> {

    abstract class PeriodSelectionSubcomponentBuilder extends e.b.a.a_2<PeriodSelectionFragment> {
    }

}
