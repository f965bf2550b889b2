package app.feature.pin.di;

import app.settings.pincode.PinCodeFragment;

/**
 * Subcomponent for {@link PinCodeFragment}.
 */
public interface PinFragmentSubcomponent extends e.b.a<PinCodeFragment> {

    /**
     * An empty abstract Builder bound to PinCodeFragment; it adds nothing.
     */
    abstract class Builder extends e.b.a.a_2<PinCodeFragment> {}
}
