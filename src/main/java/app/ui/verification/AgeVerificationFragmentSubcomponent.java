/*
 * Injector type for AgeVerificationFragment, together with an abstract builder.
 */
package app.ui.verification;

public interface AgeVerificationFragmentSubcomponent extends dagger.android.AndroidInjector<AgeVerificationFragment> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<AgeVerificationFragment> {}
}
