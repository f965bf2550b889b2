/*
 * Wraps the list of banners found under the JSON key data; the list is null if the key is missing.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MobileBannerResponse {
    @Expose
    public List<MobileBanner> data;

    public void setData(List<MobileBanner> data) {
        this.data = data;
    }

    public List<MobileBanner> getData() {
        return data;
    }

}
