/*
 * Holds one tariff id for a change-tariff call, exposed to Gson and parcelable as a single string.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ChangeTariffRequest implements Parcelable {
  @Expose
  public String tariffId;

  /**
   * Reads the single string that writeToParcel writes; a null id round-trips as null.
   */
  public ChangeTariffRequest(Parcel in) {
    tariffId = in.readString();
  }

  /**
   * The CREATOR Parcelable uses to rebuild instances from this Parcel constructor.
   */
  public static final Creator<ChangeTariffRequest> CREATOR = new Creator<ChangeTariffRequest>() {
    @Override
    public ChangeTariffRequest createFromParcel(Parcel in) {
      return new ChangeTariffRequest(in);
    }

    @Override
    public ChangeTariffRequest[] newArray(int size) {
      return new ChangeTariffRequest[size];
    }
  };

  public ChangeTariffRequest(String tariffId) {
    this.tariffId = tariffId;
  }

  public String getTariffId() {
    return tariffId;
  }

  public void setTariffId(String tariffId) {
    this.tariffId = tariffId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tariffId);
  }
}
