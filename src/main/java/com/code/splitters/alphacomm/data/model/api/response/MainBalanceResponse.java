package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also needs each element in details to be Serializable.
 */
public class MainBalanceResponse implements Serializable{
    @a
    public double amount;
    @a
    public String currency;
    @a
    public List<MainBalanceDetailResponse> details;
    @a
    public String name;
    @a
    public String type;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the details list itself, so changes through it alter this response.
     */
    public List<MainBalanceDetailResponse> getMainBalanceDetailResponse() {
        return details;
    }

    public String getType() {
        return type;
    }
}
