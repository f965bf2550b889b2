/*
 * Declares the Dagger Android injector for CallCreditFragment, with the abstract builder that
 * creates it.
 */
package app.topups.di;

import app.topups.payment.ui.CallCreditFragment;

public interface CallCreditSubcomponent extends dagger.android.AndroidInjector<CallCreditFragment> {

    abstract class CallCreditSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CallCreditFragment> {
    }

}
