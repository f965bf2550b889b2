package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

/**
 * callbackUrl may be null.
 */
public class PayResponse {

    @a
    public String callbackUrl;

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
