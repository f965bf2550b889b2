/*
 * Declares the Dagger Android injector for HomeFragment, with an abstract builder seeded by that
 * fragment.
 */
package app.feature.credit.di;

import app.home.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link HomeFragment}.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
}
