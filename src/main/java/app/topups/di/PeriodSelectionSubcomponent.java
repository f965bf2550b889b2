/*
 * Declares the Dagger Android injector for PeriodSelectionFragment, plus the abstract builder used
 * to create it.
 */
package app.topups.di;

import app.topups.payment.ui.PeriodSelectionFragment;

public interface PeriodSelectionSubcomponent extends dagger.android.AndroidInjector<PeriodSelectionFragment> {

    abstract class PeriodSelectionSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PeriodSelectionFragment> {
    }

}
