/*
 * Summarizes one month of history. DateTypeAdapter parses the month into a LocalDate, the top-up
 * and bundle totals arrive as strings, and totalPayAsGo arrives as a nullable Double, all in the
 * given currency.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import org.joda.time.LocalDate;

public class HistorySummaryResponse {

    @JsonAdapter(DateTypeAdapter.class)
    @Expose
    public LocalDate currentMonth;
    @Expose
    public String totalTopUps;
    @Expose
    public String totalBundles;
    /**
     * This is boxed, so it is null rather than 0 when the key is missing.
     */
    @Expose
    public Double totalPayAsGo;
    @Expose
    public String currency;

    public String getCurrency() {
        return currency;
    }

    public LocalDate getCurrentMonth() {
        return currentMonth;
    }

    public String getTotalBundles() {
        return totalBundles;
    }

    public Double getTotalPayAsGo() {
        return totalPayAsGo;
    }

    public String getTotalTopUps() {
        return totalTopUps;
    }
}
