/*
 * Carries the fields for a payment request, exposed to Gson, and can travel between components as
 * a Parcelable. Either constructor may leave fields null; the three-argument one sets only the
 * method ids, and the rest are filled through setters. The Parcel constructor and writeToParcel
 * share one field order, which differs from the order of the field declarations, so any new field
 * must be added at the same place on both sides.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PaymentDataRequest implements Parcelable {
  @Expose
  public String id;
  @Expose
  public String paymentMethodId;
  @Expose
  public String msisdn;
  @Expose
  public String msisdn_confirmation;
  @Expose
  public String privacyPolicy;
  @Expose
  public String pin;
  @Expose
  public String paymentMethodOptionsId;
  @Expose
  public Boolean isRecurring;


  /**
   * Sets only id and the two payment-method ids; msisdn, confirmation, privacyPolicy, pin and
   * isRecurring stay null until set.
   */
  public PaymentDataRequest(String id,
          String paymentMethodId,
          String paymentMethodOptionsId) {
    this.id = id;
    this.paymentMethodId = paymentMethodId;
    this.paymentMethodOptionsId = paymentMethodOptionsId;
  }

  public PaymentDataRequest() {
  }

  /**
   * Reads id, paymentMethodId, paymentMethodOptionsId, then msisdn, msisdn_confirmation,
   * privacyPolicy, pin and isRecurring, the same order writeToParcel uses; paymentMethodOptionsId
   * comes third here even though it is declared seventh.
   */
  public PaymentDataRequest(Parcel in) {
    id = in.readString();
    paymentMethodId = in.readString();
    paymentMethodOptionsId = in.readString();
    msisdn = in.readString();
    msisdn_confirmation = in.readString();
    privacyPolicy = in.readString();
    pin = in.readString();
    // readValue with the Boolean class loader restores a null isRecurring as null instead of
    // forcing a default.
    isRecurring = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  /**
   * Parcelable needs this static CREATOR to turn a Parcel back into an instance through the Parcel
   * constructor.
   */
  public static final Creator<PaymentDataRequest> CREATOR = new Creator<PaymentDataRequest>() {
    @Override
    public PaymentDataRequest createFromParcel(Parcel in) {
      return new PaymentDataRequest(in);
    }

    @Override
    public PaymentDataRequest[] newArray(int size) {
      return new PaymentDataRequest[size];
    }
  };

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getPaymentMethodId() {
    return paymentMethodId;
  }

  public void setPaymentMethodId(String paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
  }

  public String getMsisdn() {
    return msisdn;
  }

  public void setMsisdn(String msisdn) {
    this.msisdn = msisdn;
  }

  public String getMsisdn_confirmation() {
    return msisdn_confirmation;
  }

  public void setMsisdn_confirmation(String msisdn_confirmation) {
    this.msisdn_confirmation = msisdn_confirmation;
  }

  public String getPin() {
    return pin;
  }

  public void setPin(String pin) {
    this.pin = pin;
  }

  public String getPrivacyPolicy() {
    return privacyPolicy;
  }

  public void setPrivacyPolicy(String privacyPolicy) {
    this.privacyPolicy = privacyPolicy;
  }

  public Boolean getRecurring() {
    return isRecurring;
  }

  public void setRecurring(Boolean recurring) {
    isRecurring = recurring;
  }

  public String getPaymentMethodOptionsId() {
    return paymentMethodOptionsId;
  }

  public void setPaymentMethodOptionsId(String paymentMethodOptionsId) {
    this.paymentMethodOptionsId = paymentMethodOptionsId;
  }

  /**
   * Works on the same msisdn_confirmation field as getMsisdn_confirmation and
   * setMsisdn_confirmation, so both pairs always agree.
   */
  public String getMsisdnConfirmation() {
    return msisdn_confirmation;
  }

  public void setMsisdnConfirmation(String msisdnConfirmation) {
    this.msisdn_confirmation = msisdnConfirmation;
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(paymentMethodId);
    dest.writeString(paymentMethodOptionsId);
    dest.writeString(msisdn);
    dest.writeString(msisdn_confirmation);
    dest.writeString(privacyPolicy);
    dest.writeString(pin);
    // writeValue is used because isRecurring is a boxed Boolean that may be null.
    dest.writeValue(isRecurring);
  }
}
