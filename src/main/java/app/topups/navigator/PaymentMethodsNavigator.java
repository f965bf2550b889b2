package app.topups.navigator;

import app.cache.marker.Stamped;

/**
 * Navigator of PaymentMethodsFragment; it adds no methods to the Stamped marker its view model is typed on.
 */
public interface PaymentMethodsNavigator extends Stamped {
}
