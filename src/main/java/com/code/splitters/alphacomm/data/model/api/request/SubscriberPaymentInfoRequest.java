/*
 * Request body that carries two string identifiers, a payment method and one of its options, for
 * Gson to serialize.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;

public class SubscriberPaymentInfoRequest {

    @Expose
    public String paymentMethodId;

    @Expose
    public String paymentMethodOptionsId;

    /**
     * Both values are stored as given. Gson leaves null fields out by default, so a null argument
     * drops that key from the JSON.
     */
    public SubscriberPaymentInfoRequest(String paymentMethodId, String paymentMethodOptionsId) {
        this.paymentMethodId = paymentMethodId;
        this.paymentMethodOptionsId = paymentMethodOptionsId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodOptionsId() {
        return paymentMethodOptionsId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentMethodOptionsId(String paymentMethodOptionsId) {
        this.paymentMethodOptionsId = paymentMethodOptionsId;
    }
}
