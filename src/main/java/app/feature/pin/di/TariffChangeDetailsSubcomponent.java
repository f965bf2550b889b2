/*
 * Declares the Dagger Android injector for TariffChangeDetailsFragment, with an abstract builder
 * that is seeded by the fragment instance.
 */
package app.feature.pin.di;

import app.feature.pin.view.TariffChangeDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link TariffChangeDetailsFragment}.
 */
public interface TariffChangeDetailsSubcomponent extends AndroidInjector<TariffChangeDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<TariffChangeDetailsFragment> {}
}
