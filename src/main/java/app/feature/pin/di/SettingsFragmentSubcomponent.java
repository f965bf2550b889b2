/*
 * Declares the Dagger Android injector for SettingsFragment, with an abstract builder seeded by
 * the fragment.
 */
package app.feature.pin.di;

import app.feature.pin.view.SettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link SettingsFragment}.
 */
public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
}
