/*
 * Empty navigator contract that BundleListViewModel takes as its navigator type.
 */
package app.bundle.contracts;

public interface BundleNavigator {

}
