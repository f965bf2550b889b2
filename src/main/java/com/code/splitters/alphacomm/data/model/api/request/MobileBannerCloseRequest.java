/*
 * Wraps the single boolean sent to Gson when a mobile banner's close state is reported.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;

public class MobileBannerCloseRequest {

  @Expose
  public boolean closeBanner;

  public MobileBannerCloseRequest(boolean closeBanner) {
    this.closeBanner = closeBanner;
  }

  public boolean isCloseBanner() {
    return closeBanner;
  }

  public void setCloseBanner(boolean closeBanner) {
    this.closeBanner = closeBanner;
  }
}
