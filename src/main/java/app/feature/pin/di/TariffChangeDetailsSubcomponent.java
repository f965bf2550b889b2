package app.feature.pin.di;

import app.feature.pin.view.TariffChangeDetailsFragment;

/**
 * Subcomponent for {@link TariffChangeDetailsFragment}.
 */
public interface TariffChangeDetailsSubcomponent extends e.b.a<TariffChangeDetailsFragment> {

    /**
     * An empty abstract Builder bound to TariffChangeDetailsFragment; it adds nothing.
     */
    abstract class Builder extends e.b.a.a_2<TariffChangeDetailsFragment> {}
}
