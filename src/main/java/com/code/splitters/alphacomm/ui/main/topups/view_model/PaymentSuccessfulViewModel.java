package com.code.splitters.alphacomm.ui.main.topups.view_model;

import c.b.k.k_2;
import c.b.k.v;
import c.l.a.r;

import com.code.splitters.alphacomm.AlphaCommApp;
import com.code.splitters.alphacomm.data.model.api.request.RecurringBundleRequest;
import com.medion.alditalknl.R;

import app.data.Repository;
import app.base.BaseViewModel;
import app.cache.marker.Labeled;
import app.topups.payment.ui.PaymentSuccessfulFragment;
import app.ui.verification.AgeVerificationFragment;
import app.schedulers.AppSchedulerProvider;
import app.schedulers.SchedulerProvider;

/**
 * View model for the screen after a payment: age check, saving the payment info, and switching on
 * a recurring bundle.
 */
public class PaymentSuccessfulViewModel extends BaseViewModel<Labeled> {

    public PaymentSuccessfulViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void checkAge() {
        // The flag from the response data goes straight to the fragment's onAgeCheckChanged.
        getCompositeDisposable().c(getDataManager().getOverAge()
                .b(((AppSchedulerProvider)getSchedulerProvider()).io())
                .a(((AppSchedulerProvider)getSchedulerProvider()).ui())
                .a(response -> ((PaymentSuccessfulFragment)getNavigator()).onAgeCheckChanged(response.b.getData().flag), Throwable::printStackTrace));
    }

    public void savePayment() {
        setIsLoading(true);
        getCompositeDisposable().c(getDataManager().recordLastPayment()
                .b(((AppSchedulerProvider)getSchedulerProvider()).io())
                .a(((AppSchedulerProvider)getSchedulerProvider()).ui())
                .a(response -> {
                    setIsLoading(false);
                    if (response.a()) {
                        PaymentSuccessfulFragment navigator = (PaymentSuccessfulFragment)getNavigator();
                        // The success dialog sets only a message, while the error dialog also sets
                        // a title. Each routes close and dismiss to its own pair of navigator
                        // callbacks.
                        k_2.a builder = new k_2.a(navigator.V());
                        builder.a.h = navigator.b(R.string.payment_info_saved);
                        builder.a(dialog -> navigator.onPaymentSavedDialogClosed(dialog));
                        builder.a(navigator.b(R.string.dismiss), (dialog, which) -> navigator.onPaymentSavedDismissClick(dialog, which));
                        builder.a().show();
                    } else {
                        PaymentSuccessfulFragment navigator = (PaymentSuccessfulFragment)getNavigator();
                        k_2.a builder = new k_2.a(navigator.T());
                        builder.a.f = navigator.b(R.string.error);
                        builder.a.h = navigator.b(R.string.payment_info_save_error);
                        builder.a(dialog -> navigator.onPaymentSaveErrorDialogClosed(dialog));
                        builder.a(navigator.b(R.string.dismiss), (dialog, which) -> navigator.onPaymentSaveErrorDismissClick(dialog, which));
                        builder.a().show();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * A dialog is shown for success and failure alike; only the message resource differs.
     */
    public void activateRecurringBundle(long id) {
        getCompositeDisposable().c(getDataManager()
                .createRecurringBundle(new RecurringBundleRequest(id))
                .b(((AppSchedulerProvider)getSchedulerProvider()).io())
                .a(((AppSchedulerProvider)getSchedulerProvider()).ui())
                .a(response -> {
                    PaymentSuccessfulFragment navigator = (PaymentSuccessfulFragment)getNavigator();
                    k_2.a builder = new k_2.a(navigator.V());
                    builder.a(response.a() ? R.string.auto_top_up_result_message : R.string.auto_top_up_result_error);
                    builder.b(R.string.dismiss, (dialog, which) -> navigator.onAutoTopUpResultDismissClick(dialog, which));
                    builder.b();
                }, Throwable::printStackTrace));
    }

    public void onCancelDirectPaymentClick() {
        ((PaymentSuccessfulFragment)getNavigator()).navigateBack();
    }

    public void onConfirmDirectPaymentClick() {
        // When v.c(5) holds and the app instance is not active, the instance is marked ready and
        // AgeVerificationFragment is shown instead of saving. Otherwise the payment is saved at
        // once.
        if (v.c(5) && !AlphaCommApp.instance.isActive()) {
            AlphaCommApp.instance.setReady(true);
            r transaction = ((PaymentSuccessfulFragment) getNavigator()).T().r().a();
            transaction.a(R.id.fragmentContainer, new AgeVerificationFragment(), null);
            transaction.a(AgeVerificationFragment.TAG);
            transaction.a();
        } else {
            savePayment();
        }
    }
}
