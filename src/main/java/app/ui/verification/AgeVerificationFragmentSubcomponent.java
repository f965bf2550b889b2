package app.ui.verification;

/**
 * Injection contract for AgeVerificationFragment; its fields are filled before createViewModel
 * runs.
 */
public interface AgeVerificationFragmentSubcomponent extends e.b.a<AgeVerificationFragment> {

    abstract class Builder extends e.b.a.a_2<AgeVerificationFragment> {}
}
