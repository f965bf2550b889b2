package app.feature.credit.di;

import app.feature.credit.BonusCreditDetailsFragment;

/**
 * Subcomponent for {@link BonusCreditDetailsFragment}.
 */
public interface BonusCreditDetailsSubcomponent extends e.b.a<BonusCreditDetailsFragment> {

    /**
     * An empty abstract Builder bound to BonusCreditDetailsFragment; it adds nothing.
     */
    abstract class Builder extends e.b.a.a_2<BonusCreditDetailsFragment> {}
}
