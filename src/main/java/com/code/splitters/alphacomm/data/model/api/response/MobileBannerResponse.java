package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

import java.util.List;

/**
 * Wrapper holding the list of banners.
 */
public class MobileBannerResponse {
    @a
    public List<MobileBanner> data;

    public void setData(List<MobileBanner> data) {
        this.data = data;
    }

    public List<MobileBanner> getData() {
        return data;
    }

}
