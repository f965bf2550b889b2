package app.feature.pin.di;

import app.feature.pin.view.SettingsFragment;

/**
 * Subcomponent for {@link SettingsFragment}.
 */
public interface SettingsFragmentSubcomponent extends e.b.a<SettingsFragment> {

    /**
     * An empty abstract Builder bound to SettingsFragment; it adds nothing.
     */
    abstract class Builder extends e.b.a.a_2<SettingsFragment> {}
}
