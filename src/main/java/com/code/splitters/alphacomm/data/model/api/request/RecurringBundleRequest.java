/*
 * Holds the id of a bundle for a recurring-bundle request.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurringBundleRequest {

  /**
   * Sent under the bundle_id key; as a primitive long it can never be null.
   */
  @Expose
  @SerializedName("bundle_id")
  public long bundleId;

  public RecurringBundleRequest(long bundleId) {
    this.bundleId = bundleId;
  }

  public long getBundleId() {
    return bundleId;
  }

  public void setBundleId(long bundleId) {
    this.bundleId = bundleId;
  }
}
