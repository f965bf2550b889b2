package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;
import d.d.b.u.c_2;

/**
 * Generic wrapper around a data payload. T is erased at run time, so the payload type must come
 * from the caller's declared type.
 */
public class ResponseBody<T> {
    @a
    @c_2("data")
    public T data;

    public T getData() {
        return data;
    }
}
