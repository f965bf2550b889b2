/*
 * Wraps the PIN status object read from the JSON key data.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

public class HasPinResponse {

    @Expose
    public PinResponseData data;

    public PinResponseData getData() {
        return data;
    }
}
