/*
 * Carries the fields of an automatic-payment request, marked with @Expose for Gson, and can cross
 * Android component boundaries as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the six fields in exactly the same order.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AutomaticPaymentRequest implements Parcelable {

  @Expose
  public String id;
  @Expose
  public String msisdn;
  @Expose
  public String msisdn_confirmation;
  @Expose
  public String privacyPolicy;
  @Expose
  public String pin;
  /**
   * A boxed Boolean, so it can be null; that is why it goes through writeValue and readValue
   * instead of a primitive boolean write.
   */
  @Expose
  public Boolean isRecurring;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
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

  /**
   * Reads and writes the same msisdn_confirmation field as the underscore-named accessors, so
   * either pair can be used.
   */
  public String getMsisdnConfirmation() {
    return msisdn_confirmation;
  }

  public void setMsisdnConfirmation(String msisdnConfirmation) {
    this.msisdn_confirmation = msisdnConfirmation;
  }

  public AutomaticPaymentRequest() {
  }

  /**
   * Reads id, msisdn, msisdn_confirmation, privacyPolicy, pin and isRecurring, mirroring
   * writeToParcel; reordering either side alone shifts every value into the wrong field.
   */
  public AutomaticPaymentRequest(Parcel in) {
    this.id = in.readString();
    this.msisdn = in.readString();
    this.msisdn_confirmation = in.readString();
    this.privacyPolicy = in.readString();
    this.pin = in.readString();
    // The class loader lets readValue rebuild the Boolean, and a null written by writeValue comes
    // back as null.
    this.isRecurring = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }


  @Override
  public int describeContents() {
    // Returns 0 because none of the fields is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.msisdn);
    dest.writeString(this.msisdn_confirmation);
    dest.writeString(this.privacyPolicy);
    dest.writeString(this.pin);
    dest.writeValue(this.isRecurring);
  }

  /**
   * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
   */
  public static final Creator<AutomaticPaymentRequest> CREATOR = new Creator<AutomaticPaymentRequest>() {
    @Override
    public AutomaticPaymentRequest createFromParcel(Parcel source) {
      return new AutomaticPaymentRequest(source);
    }

    @Override
    public AutomaticPaymentRequest[] newArray(int size) {
      return new AutomaticPaymentRequest[size];
    }
  };
}
