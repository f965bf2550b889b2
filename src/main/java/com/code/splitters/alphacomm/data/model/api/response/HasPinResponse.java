package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

/**
 * data may be null, so check it before calling isHasPin.
 */
public class HasPinResponse {

    @a
    public PinResponseData data;

    public PinResponseData getData() {
        return data;
    }
}
