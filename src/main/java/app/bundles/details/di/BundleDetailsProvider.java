/*
 * Dagger Android injector for BundleDetailsFragment; its nested Builder lets a subcomponent create
 * it.
 */
package app.bundles.details.di;

import app.bundles.details.ui.BundleDetailsFragment;

import dagger.android.AndroidInjector;

public interface BundleDetailsProvider extends AndroidInjector<BundleDetailsFragment> {

  abstract class Builder extends AndroidInjector.Builder<BundleDetailsFragment> {}
}
