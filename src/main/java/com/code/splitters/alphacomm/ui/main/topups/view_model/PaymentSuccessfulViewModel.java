/*
 * Handles the steps after a successful payment: an age check, saving the payment details and
 * turning on a recurring bundle. Each call runs on the io scheduler, is observed on the ui
 * scheduler and reports to PaymentSuccessfulFragment, mostly by building an AlertDialog on the
 * fragment. onConfirmDirectPaymentClick chooses between showing age verification and calling
 * savePayment.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import androidx.appcompat.app.AlertDialog;
import app.util.AppUtils;
import androidx.fragment.app.FragmentTransaction;

import com.code.splitters.alphacomm.AlphaCommApp;
import com.code.splitters.alphacomm.data.model.api.request.RecurringBundleRequest;
import com.medion.alditalknl.R;

import app.data.Repository;
import app.base.BaseViewModel;
import app.cache.marker.Labeled;
import app.topups.payment.ui.PaymentSuccessfulFragment;
import app.ui.verification.AgeVerificationFragment;
import app.schedulers.SchedulerProvider;

public class PaymentSuccessfulViewModel extends BaseViewModel<Labeled> {

    public PaymentSuccessfulViewModel(Repository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Only a successful response reaches the fragment, carrying the flag from the response data.
     * An error response is ignored, and a thrown error is only printed.
     */
    public void checkAge() {
        getCompositeDisposable().add(getDataManager().getOverAge()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        ((PaymentSuccessfulFragment)getNavigator()).onAgeCheckChanged(response.body().getData().flag);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Wraps recordLastPayment in the loading state. Success shows a dismiss-only dialog with the
     * saved message. An error response and a thrown error both show the same titled error dialog.
     */
    public void savePayment() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().recordLastPayment()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    setIsLoading(false);
                    if (response.isSuccessful()) {
                        PaymentSuccessfulFragment navigator = (PaymentSuccessfulFragment)getNavigator();
                        // The success dialog is built on requireContext, while the error dialogs
                        // use requireActivity. Its dismiss listener and button call
                        // onSavedDialogDismissed and onDialogConfirm instead of the error
                        // callbacks.
                        AlertDialog.Builder builder = new AlertDialog.Builder(navigator.requireContext());
                        builder.setMessage(navigator.getString(R.string.payment_info_saved));
                        builder.setOnDismissListener(dialog -> navigator.onSavedDialogDismissed(dialog));
                        builder.setNegativeButton(navigator.getString(R.string.dismiss), (dialog, which) -> navigator.onDialogConfirm(dialog, which));
                        builder.create().show();
                    } else {
                        // The throwable handler below repeats this block, so a change to the error
                        // dialog must be made in both places.
                        PaymentSuccessfulFragment navigator = (PaymentSuccessfulFragment)getNavigator();
                        AlertDialog.Builder builder = new AlertDialog.Builder(navigator.requireActivity());
                        builder.setTitle(navigator.getString(R.string.error));
                        builder.setMessage(navigator.getString(R.string.payment_info_save_error));
                        builder.setOnDismissListener(dialog -> navigator.onDialogDismissed(dialog));
                        builder.setNegativeButton(navigator.getString(R.string.dismiss), (dialog, which) -> navigator.onDialogCancel(dialog, which));
                        builder.create().show();
                    }
                }, throwable -> {
                    setIsLoading(false);
                    PaymentSuccessfulFragment navigator = (PaymentSuccessfulFragment)getNavigator();
                    AlertDialog.Builder builder = new AlertDialog.Builder(navigator.requireActivity());
                    builder.setTitle(navigator.getString(R.string.error));
                    builder.setMessage(navigator.getString(R.string.payment_info_save_error));
                    builder.setOnDismissListener(dialog -> navigator.onDialogDismissed(dialog));
                    builder.setNegativeButton(navigator.getString(R.string.dismiss), (dialog, which) -> navigator.onDialogCancel(dialog, which));
                    builder.create().show();
                }));
    }

    /**
     * Requests a recurring bundle for the given id. Any response, successful or not, opens a
     * dialog, and only the message differs. A thrown error shows the same error message. No
     * loading state is set.
     */
    public void activateRecurringBundle(long id) {
        getCompositeDisposable().add(getDataManager()
                .createRecurringBundle(new RecurringBundleRequest(id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    PaymentSuccessfulFragment navigator = (PaymentSuccessfulFragment)getNavigator();
                    AlertDialog.Builder builder = new AlertDialog.Builder(navigator.requireContext());
                    builder.setMessage(response.isSuccessful() ? R.string.auto_top_up_result_message : R.string.auto_top_up_result_error);
                    builder.setNeutralButton(R.string.dismiss, (dialog, which) -> navigator.onDialogCancelled(dialog, which));
                    // builder.show() creates and shows the dialog in one call.
                    builder.show();
                }, throwable -> {
                    PaymentSuccessfulFragment navigator = (PaymentSuccessfulFragment)getNavigator();
                    AlertDialog.Builder builder = new AlertDialog.Builder(navigator.requireContext());
                    builder.setMessage(R.string.auto_top_up_result_error);
                    builder.setNeutralButton(R.string.dismiss, (dialog, which) -> navigator.onDialogCancelled(dialog, which));
                    builder.show();
                }));
    }

    public void onCancelDirectPaymentClick() {
        ((PaymentSuccessfulFragment)getNavigator()).navigateBack();
    }

    public void onConfirmDirectPaymentClick() {
        // When AppUtils.isBrand(5) holds and the app instance is not active, the instance is marked ready and
        // AgeVerificationFragment is shown instead of saving. Otherwise the payment is saved at
        // once.
        if (AppUtils.isBrand(5) && !AlphaCommApp.instance.isActive()) {
            // The ready flag is set before the age verification fragment replaces the container.
            // The transaction is added to the back stack under that fragment's TAG, so going back
            // reverses the replace.
            AlphaCommApp.instance.setReady(true);
            FragmentTransaction transaction = ((PaymentSuccessfulFragment) getNavigator()).requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, new AgeVerificationFragment(), null);
            transaction.addToBackStack(AgeVerificationFragment.TAG);
            transaction.commit();
        } else {
            savePayment();
        }
    }
}
