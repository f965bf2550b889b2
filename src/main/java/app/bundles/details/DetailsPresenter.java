/*
 * View model whose one action, goNext, passes control straight to the navigator its base class
 * holds, without using the repository or schedulers.
 */
package app.bundles.details;

import app.data.Repository;
import app.base.BaseViewModel;
import app.schedulers.SchedulerProvider;

public class DetailsPresenter extends BaseViewModel<DetailsNavigator> {
  
  public DetailsPresenter(Repository repository, SchedulerProvider schedulerProvider) {
    super(repository, schedulerProvider);
  }


  public void goNext() {
    getNavigator().openNextStep();
  }
}
