package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

import org.joda.time.LocalDate;

/**
 * One part of the balance: type is "main" or "bonus". validUntil arrives as seconds since the
 * epoch and is read as a date, like SubscriberDetailsResponse.Unit.validUntil.
 */
public class MainBalanceDetailResponse implements Serializable {
    @Expose
    public double amount;
    @Expose
    public String type;
    @Expose
    @JsonAdapter(DateTypeAdapter.class)
    public LocalDate validUntil;

    public double getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public LocalDate getValidUntil() {
        return validUntil;
    }
}
