package app.bundles.details.di;

import app.bundles.details.ui.BundlesFragment;

/**
 * Component interface typed to BundlesFragment; its Builder uses the same type.
 */
public interface BundlesProvider extends e.b.a<BundlesFragment> {

  abstract class Builder extends e.b.a.a_2<BundlesFragment> {}
}
