/*
 * Represents one page of history days, with its page number and a last-page flag; the two
 * primitives default to 0 and false when the JSON leaves them out.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class HistoryResponse {
    @Expose
    public List<HistoryDataResponse> data;
    @Expose
    public int currentPage;
    @Expose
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
