/*
 * Dagger Android injector for BundlesFragment, with a Builder that a subcomponent uses to create
 * it.
 */
package app.bundles.details.di;

import app.bundles.details.ui.BundlesFragment;

import dagger.android.AndroidInjector;

public interface BundlesProvider extends AndroidInjector<BundlesFragment> {

  abstract class Builder extends AndroidInjector.Builder<BundlesFragment> {}
}
