/*
 * Wraps a single pin string for Gson.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;

public class PinRequest {
  @Expose
  public String pin;

  public PinRequest(String pin) {
    this.pin = pin;
  }
}
