/*
 * Groups history items under one day. The date is converted from JSON by DateTypeAdapter instead
 * of Gson's default handling, and the items list keeps the order of the JSON array.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;

import org.joda.time.LocalDate;

public class HistoryDataResponse {

    @JsonAdapter(DateTypeAdapter.class)
    @Expose
    public LocalDate date;
    @Expose
    public List<HistoryItemResponse> items;

    public LocalDate getDate() {
        return date;
    }

    public List<HistoryItemResponse> getItems() {
        return items;
    }
}
