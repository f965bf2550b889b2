package app.feature.credit.di;

import app.feature.credit.CreditDetailsFragment;

/**
 * Subcomponent for {@link CreditDetailsFragment}.
 */
public interface CreditDetailsSubcomponent extends e.b.a<CreditDetailsFragment> {

    /**
     * An empty abstract Builder bound to CreditDetailsFragment; it adds nothing.
     */
    abstract class Builder extends e.b.a.a_2<CreditDetailsFragment> {}
}
