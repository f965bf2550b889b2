/*
 * Groups the bundles of one category under a category name and an integer order, as Gson
 * deserializes them; items is null if its key is missing.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BrandBundleResponse {
    @Expose
    public String category;
    @Expose
    public List<BrandBundle> items;

    /**
     * This is a primitive int, so a missing key leaves it at 0.
     */
    @Expose
    public int order;

    public String getCategory() {
        return category;
    }

    public List<BrandBundle> getItems() {
        return items;
    }

    public int getOrder() {
        return order;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setItems(List<BrandBundle> items) {
        this.items = items;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
