/*
 * Empty interface that ChangeTariffPresenter takes as the navigator type parameter of its base
 * view model.
 */
package app.settings.contract;

public interface TariffNavigator {
}
