package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

import java.util.List;

/**
 * Bundles grouped under one category.
 */
public class BrandBundleResponse {
    @a
    public String category;
    @a
    public List<BrandBundle> items;

    /**
     * A primitive, so it reads 0 when the value was never set.
     */
    @a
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
