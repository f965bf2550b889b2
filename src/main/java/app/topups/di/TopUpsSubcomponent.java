/*
 * Declares the Dagger Android injector for TopUpsFragment and its builder.
 */
package app.topups.di;

import app.topups.payment.ui.TopUpsFragment;

public interface TopUpsSubcomponent extends dagger.android.AndroidInjector<TopUpsFragment> {

    abstract class TopUpsSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<TopUpsFragment> {
    }

}
