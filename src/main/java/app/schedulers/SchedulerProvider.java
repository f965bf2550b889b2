package app.schedulers;

import io.reactivex.Scheduler;

/** Where a view model's work runs and where its results are delivered. */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
