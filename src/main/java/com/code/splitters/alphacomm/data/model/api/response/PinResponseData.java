package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

/**
 * hasPin is a primitive, so it reads false when never set.
 */
public class PinResponseData {

    @a
    public boolean hasPin;

    public boolean isHasPin() {
        return hasPin;
    }
}
