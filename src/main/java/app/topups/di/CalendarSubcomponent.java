package app.topups.di;

import app.topups.payment.ui.CalendarFragment;

/**
 * Interface and builder must both be typed on CalendarFragment.
 */
public interface CalendarSubcomponent extends e.b.a<CalendarFragment> {

    abstract class CalendarSubcomponentBuilder extends e.b.a.a_2<CalendarFragment> {
    }

}
