/*
 * Builds a new DetailsPresenter on each call and passes the repository and scheduler provider
 * through unchanged.
 */
package app.bundles.details;

import app.data.Repository;
import app.schedulers.SchedulerProvider;

public class DetailsPresenterFactory {

    public DetailsPresenter createPresenter(Repository repository, SchedulerProvider schedulerProvider) {
        return new DetailsPresenter(repository, schedulerProvider);
    }
}
