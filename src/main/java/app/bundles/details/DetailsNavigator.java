/*
 * Lets a presenter ask its screen to move to the next step.
 */
package app.bundles.details;

public interface DetailsNavigator {

    void openNextStep();
}
