package app.topups.navigator;

import app.cache.marker.Labeled;

/**
 * Navigator of PaymentSuccessfulFragment; it adds no methods to the Labeled marker its view model is typed on.
 */
public interface PaymentSuccessfulNavigator extends Labeled {
}
