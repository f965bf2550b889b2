/*
 * Holds no state of its own and only passes the repository and schedulers to BaseViewModel, with
 * Marker as the navigator type.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import app.data.Repository;
import app.base.BaseViewModel;
import app.cache.marker.Marker;
import app.schedulers.SchedulerProvider;

public class CalendarViewModel extends BaseViewModel<Marker> {


    public CalendarViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
