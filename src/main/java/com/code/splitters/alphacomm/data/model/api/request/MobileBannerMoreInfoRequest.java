/*
 * Wraps the single boolean sent to Gson to report a mobile banner's more-information choice.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;

public class MobileBannerMoreInfoRequest {
    @Expose
    public boolean moreInformation;

    public MobileBannerMoreInfoRequest(boolean moreInformation) {
        this.moreInformation = moreInformation;
    }

    public boolean isMoreInformation() {
        return moreInformation;
    }

    public void setMoreInformation(boolean moreInformation) {
        this.moreInformation = moreInformation;
    }
}
