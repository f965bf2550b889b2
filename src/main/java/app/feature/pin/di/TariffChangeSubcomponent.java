package app.feature.pin.di;

import app.feature.pin.view.TariffChangeFragment;

/**
 * Subcomponent for {@link TariffChangeFragment}.
 */
public interface TariffChangeSubcomponent extends e.b.a<TariffChangeFragment> {

    /**
     * An empty abstract Builder bound to TariffChangeFragment; it adds nothing.
     */
    abstract class Builder extends e.b.a.a_2<TariffChangeFragment> {}
}
