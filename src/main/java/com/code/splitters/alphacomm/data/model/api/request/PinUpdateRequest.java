/*
 * Holds the old and new pin for a pin change, serialized by Gson under snake_case keys.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinUpdateRequest {

  /**
   * SerializedName puts the value under the old_pin and new_pin JSON keys instead of the Java
   * field names.
   */
  @Expose
  @SerializedName("old_pin")
  public String oldPin;
  @Expose
  @SerializedName("new_pin")
  public String newPin;

  public PinUpdateRequest(String oldPin, String newPin) {
    this.oldPin = oldPin;
    this.newPin = newPin;
  }
}
