/*
 * Holds no state or methods of its own; it only passes the repository and scheduler provider to
 * BaseViewModel.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import app.data.Repository;
import app.base.BaseViewModel;
import app.cache.marker.Noted;
import app.schedulers.SchedulerProvider;

public class PaymentWebViewViewModel extends BaseViewModel<Noted> {

    public PaymentWebViewViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

}
