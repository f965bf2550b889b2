/*
 * Declares the Dagger Android injector for TopUpAmountsFragment and the abstract builder that
 * creates it.
 */
package app.topups.di;

import app.topups.payment.ui.TopUpAmountsFragment;

public interface TopUpAmountsSubcomponent extends dagger.android.AndroidInjector<TopUpAmountsFragment> {

    abstract class TopUpAmountsSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<TopUpAmountsFragment> {
    }

}
