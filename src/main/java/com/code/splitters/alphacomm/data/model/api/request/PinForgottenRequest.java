/*
 * Holds a pin with the payment method and option ids for the forgotten-pin call, each marked with
 * @Expose for Gson.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;

public class PinForgottenRequest {
  @Expose
  public String pin;
  @Expose
  public String paymentMethodId;
  @Expose
  public String paymentMethodOptionsId;

  /**
   * Leaves all three fields null, so callers must use the setters before sending.
   */
  public PinForgottenRequest() {
  }

  /**
   * Sets all three fields at once and stores the arguments as they are.
   */
  public PinForgottenRequest(String pin,
          String paymentMethodId,
          String paymentMethodOptionsId) {
    this.pin = pin;
    this.paymentMethodId = paymentMethodId;
    this.paymentMethodOptionsId = paymentMethodOptionsId;
  }

  public String getPaymentMethodId() {
    return paymentMethodId;
  }

  public void setPaymentMethodId(String paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
  }

  public String getPaymentMethodOptionsId() {
    return paymentMethodOptionsId;
  }

  public void setPaymentMethodOptionsId(String paymentMethodOptionsId) {
    this.paymentMethodOptionsId = paymentMethodOptionsId;
  }

  public String getPin() {
    return pin;
  }

  public void setPin(String pin) {
    this.pin = pin;
  }
}
