/*
 * Holds a balance amount with its currency, name, type and a list of detail entries. It is
 * Serializable so it can travel in an Intent or Bundle, which needs the MainBalanceDetailResponse
 * entries to be Serializable as well.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class MainBalanceResponse implements Serializable{
    @Expose
    public double amount;
    @Expose
    public String currency;
    @Expose
    public List<MainBalanceDetailResponse> details;
    @Expose
    public String name;
    @Expose
    public String type;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public List<MainBalanceDetailResponse> getMainBalanceDetailResponse() {
        return details;
    }

    public String getType() {
        return type;
    }
}
