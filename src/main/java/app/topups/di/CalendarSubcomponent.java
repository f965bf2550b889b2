/*
 * Declares the Dagger Android injector for CalendarFragment and the builder that creates it.
 */
package app.topups.di;

import app.topups.payment.ui.CalendarFragment;

public interface CalendarSubcomponent extends dagger.android.AndroidInjector<CalendarFragment> {

    abstract class CalendarSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CalendarFragment> {
    }

}
