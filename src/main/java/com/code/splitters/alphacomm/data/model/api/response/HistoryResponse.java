package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

import java.util.List;

/**
 * One page of history, grouped by date.
 */
public class HistoryResponse {
    @a
    public List<HistoryDataResponse> data;
    @a
    public int currentPage;
    /**
     * A primitive, so it stays false when never set.
     */
    @a
    public boolean lastPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<HistoryDataResponse> getData() {
        return data;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
