/*
 * Holds the callback URL string returned for a payment request.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

public class PayResponse {

    @Expose
    public String callbackUrl;

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
