/*
 * Generic wrapper that reads the JSON key data into a payload of type T, where the caller chooses
 * T.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseBody<T> {
    @Expose
    @SerializedName("data")
    public T data;

    public T getData() {
        return data;
    }
}
