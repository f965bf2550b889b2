/*
 * Declares the Dagger Android injector for TariffChangeFragment, with an abstract builder seeded
 * by that fragment.
 */
package app.feature.pin.di;

import app.feature.pin.view.TariffChangeFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link TariffChangeFragment}.
 */
public interface TariffChangeSubcomponent extends AndroidInjector<TariffChangeFragment> {

    abstract class Builder extends AndroidInjector.Builder<TariffChangeFragment> {}
}
