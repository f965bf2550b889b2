/*
 * Builds a RootDetectorPresenter from a repository and a scheduler provider. Each call returns a
 * new instance and nothing is cached.
 */
package app.rootcheck;

import app.data.Repository;
import app.schedulers.SchedulerProvider;

public class RootDetectorFactory {
    public RootDetectorPresenter createRootDetector(Repository repository, SchedulerProvider schedulerProvider) {
        return new RootDetectorPresenter(repository, schedulerProvider);
    }
}
