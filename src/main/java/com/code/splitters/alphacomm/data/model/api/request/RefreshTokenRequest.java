/*
 * Carries a refresh token with a brand id for a token-refresh call.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequest {
  @Expose
  @SerializedName("refresh_token")
  public String refreshToken;
  @Expose
  public String brandId;

  public RefreshTokenRequest(String refreshToken) {
    this.refreshToken = refreshToken;
    // Every request built here gets the same brandId string, and no setter changes it.
    brandId = "11";
  }
}
