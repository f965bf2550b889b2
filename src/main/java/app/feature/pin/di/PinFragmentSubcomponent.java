/*
 * Declares the Dagger Android injector for PinCodeFragment, with an abstract builder seeded by the
 * fragment.
 */
package app.feature.pin.di;

import app.settings.pincode.PinCodeFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link PinCodeFragment}.
 */
public interface PinFragmentSubcomponent extends AndroidInjector<PinCodeFragment> {

    abstract class Builder extends AndroidInjector.Builder<PinCodeFragment> {}
}
