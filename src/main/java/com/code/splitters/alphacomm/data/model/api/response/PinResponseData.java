/*
 * Holds whether a PIN is set; a missing key leaves hasPin false.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

public class PinResponseData {

    @Expose
    public boolean hasPin;

    public boolean isHasPin() {
        return hasPin;
    }
}
