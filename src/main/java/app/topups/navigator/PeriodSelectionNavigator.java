package app.topups.navigator;

import app.cache.marker.Marked;

/**
 * Navigator of PeriodSelectionFragment; it adds no methods to the Marked marker its view model is typed on.
 */
public interface PeriodSelectionNavigator extends Marked {
}
