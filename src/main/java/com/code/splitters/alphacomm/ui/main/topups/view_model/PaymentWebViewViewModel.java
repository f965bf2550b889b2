package com.code.splitters.alphacomm.ui.main.topups.view_model;

import app.mobile.client.core.data.DataManager;
import app.base.BaseViewModel;
import app.cache.marker.Noted;
import app.mobile.client.core.util.rx.SchedulerProvider;

/**
 * Holds no state or calls of its own; everything comes from BaseViewModel.
 */
public class PaymentWebViewViewModel extends BaseViewModel<Noted> {

    public PaymentWebViewViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

}
