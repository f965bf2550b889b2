package app.bundles.details.di;

import app.bundles.details.ui.BundleDetailsFragment;

/**
 * Component interface typed to BundleDetailsFragment; its Builder uses the same type.
 */
public interface BundleDetailsProvider extends e.b.a<BundleDetailsFragment> {

  abstract class Builder extends e.b.a.a_2<BundleDetailsFragment> {}
}
