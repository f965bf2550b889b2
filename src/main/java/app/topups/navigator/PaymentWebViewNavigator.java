package app.topups.navigator;

import app.cache.marker.Noted;

/**
 * Navigator of PaymentWebViewFragment; it adds no methods to the Noted marker its view model is typed on.
 */
public interface PaymentWebViewNavigator extends Noted {
}
