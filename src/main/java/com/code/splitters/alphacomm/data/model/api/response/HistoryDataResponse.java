package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;

import d.d.b.u.a;
import d.d.b.u.b;

import java.util.List;

import k.a.a.n;

/**
 * Entries of one date. The date is converted by DateTypeAdapter.
 */
public class HistoryDataResponse {

    /**
     * Uses the custom adapter rather than default field handling.
     */
    @b(DateTypeAdapter.class)
    @a
    public n date;
    @a
    public List<HistoryItemResponse> items;

    public n getDate() {
        return date;
    }

    public List<HistoryItemResponse> getItems() {
        return items;
    }
}
