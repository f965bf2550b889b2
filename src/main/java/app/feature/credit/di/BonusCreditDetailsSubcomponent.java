/*
 * Declares the Dagger Android injector for BonusCreditDetailsFragment, plus the abstract builder
 * that is seeded with the fragment instance.
 */
package app.feature.credit.di;

import app.feature.credit.BonusCreditDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link BonusCreditDetailsFragment}.
 */
public interface BonusCreditDetailsSubcomponent extends AndroidInjector<BonusCreditDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<BonusCreditDetailsFragment> {}
}
