/*
 * Redeems a voucher code and reports the outcome to a VoucherFragment navigator. Success goes to
 * MainActivity.onVoucherRedeemed. For a failed response, the error body is parsed into the nested
 * VoucherError and Error shape to pick the message passed to showError.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

import app.data.Repository;
import app.base.BaseViewModel;
import app.cache.marker.Badged;
import app.topups.payment.ui.VoucherFragment;
import app.schedulers.SchedulerProvider;

import com.code.splitters.alphacomm.data.model.api.request.VoucherRequest;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.util.AppUtils;
import okhttp3.ResponseBody;

public class VoucherViewModel extends BaseViewModel<Badged> {

    public VoucherViewModel(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void postVoucher(String voucherCode) {
        // Loading is switched on before subscribing and switched off in either callback.
        setIsLoading(true);
        getCompositeDisposable().add(
                getDataManager().redeemVoucher(
                        new VoucherRequest(voucherCode)
                )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            setIsLoading(false);

                            if (response.isSuccessful()) {
                                ((MainActivity) ((VoucherFragment) getNavigator()).requireActivity()).onVoucherRedeemed();
                            } else {

                                // The error body is read to a string once, because an OkHttp body
                                // can be consumed only once. The fallback wraps that same string
                                // in a new ResponseBody for AppUtils.getErrorMessage. For example,
                                // a body of {"error":{"message":"Code used"}} shows "Code used".
                                Gson gson = new Gson();
                                String errorBody = response.errorBody().string();

                                VoucherError voucherError = null;
                                try {
                                    voucherError = gson.fromJson(errorBody, VoucherError.class);
                                } catch (JsonSyntaxException e) {
                                    // not shaped like that: handled as a body without a message
                                }
                                // An empty or otherwise shaped body gives no message here, so the
                                // app's error-body reader gives its generic one.
                                ((VoucherFragment) getNavigator()).showError(voucherError != null && voucherError.getError() != null
                                        ? voucherError.getError().getMessage() : AppUtils.getErrorMessage(ResponseBody.create(null, errorBody)));
                            }
                        }, e -> {
                                // A stream error shows the throwable's own message, which can be
                                // null.
                                setIsLoading(false);
                                ((VoucherFragment) getNavigator()).showError(e.getMessage());
                        }));
    }

    /**
     * Mirrors an error body of the form {"error":{"message":...,"code":...}} so Gson can map it.
     */
    public class VoucherError {

        public Error error;

        public Error getError() {
            return error;
        }

        public void setError(Error error) {
            this.error = error;
        }

    }

    /**
     * Inner object of the error body; its message is the text the fragment displays.
     */
    public class Error {

        public String message;
        public int code;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
