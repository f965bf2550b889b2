/*
 * Empty interface that TariffListPresenter takes as the navigator type parameter of its base view
 * model.
 */
package app.settings.contract;

public interface TariffListNavigator {
}
