/*
 * Declares the Dagger Android injector for CreditDetailsFragment, with an abstract builder seeded
 * by the fragment instance.
 */
package app.feature.credit.di;

import app.feature.credit.CreditDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link CreditDetailsFragment}.
 */
public interface CreditDetailsSubcomponent extends AndroidInjector<CreditDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<CreditDetailsFragment> {}
}
