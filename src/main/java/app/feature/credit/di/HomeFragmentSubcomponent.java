package app.feature.credit.di;

import d.b.a.a.g.c.g.home.HomeFragment;

/**
 * Subcomponent for {@link HomeFragment}.
 */
public interface HomeFragmentSubcomponent extends e.b.a<HomeFragment> {

    /**
     * An empty abstract Builder bound to HomeFragment; it adds nothing.
     */
    abstract class Builder extends e.b.a.a_2<HomeFragment> {}
}
