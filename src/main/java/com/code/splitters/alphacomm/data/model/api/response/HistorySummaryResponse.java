package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;

import d.d.b.u.a;
import d.d.b.u.b;

import k.a.a.n;

/**
 * Monthly totals. Two totals are text and one is a number.
 */
public class HistorySummaryResponse {

    /**
     * Converted by DateTypeAdapter.
     */
    @b(DateTypeAdapter.class)
    @a
    public n currentMonth;
    @a
    public String totalTopUps;
    @a
    public String totalBundles;
    /**
     * Boxed, so it may be null, unlike the two text totals.
     */
    @a
    public Double totalPayAsGo;
    @a
    public String currency;

    public String getCurrency() {
        return currency;
    }

    public n getCurrentMonth() {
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
