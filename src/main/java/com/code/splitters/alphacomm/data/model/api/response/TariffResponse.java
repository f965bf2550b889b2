/*
 * Holds one tariff as received from the JSON API and carries it between Android components as a
 * Parcel. A tariff has per-minute, per-SMS and per-MB prices, a starting rate, a selectable flag
 * and several display texts. Gson fills the exposed fields. writeToParcel writes them in a fixed
 * order, which the Parcel constructor, reached through CREATOR, reads back in the same order. All
 * fields are boxed, so a value missing from the JSON stays null after a round trip.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TariffResponse implements Parcelable {

    @Expose
    public Integer id;
    @Expose
    public String remark;
    @Expose
    public String remarkAddOn;
    @Expose
    public Double costPerMinute;
    @Expose
    public Double startingRate;
    @Expose
    public Boolean selectable;
    @Expose
    public Double costPerSms;
    @Expose
    public Double costPerMb;
    @Expose
    public String description;
    @Expose
    public String name;
    @Expose
    public String currency;

    public TariffResponse() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and a mismatch in order or
     * type shifts every later field. The numbers and the flag go through readValue, which restores
     * null as well as a value. The Double and Boolean casts rely on the type tag that writeValue
     * stored.
     */
    public TariffResponse(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
        this.remarkAddOn = in.readString();
        this.costPerMinute = (Double) in.readValue(Double.class.getClassLoader());
        this.startingRate = (Double) in.readValue(Double.class.getClassLoader());
        // Because selectable is a Boolean rather than a boolean, three states survive the trip:
        // true, false and absent.
        this.selectable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.costPerSms = (Double) in.readValue(Double.class.getClassLoader());
        this.costPerMb = (Double) in.readValue(Double.class.getClassLoader());
        this.description = in.readString();
        this.name = in.readString();
        this.currency = in.readString();
    }

    /**
     * Android uses this to rebuild tariffs from a Parcel, for example a tariff or an array of
     * tariffs passed in a Bundle.
     */
    public static final Creator<TariffResponse> CREATOR = new Creator<TariffResponse>() {

        @Override
        public TariffResponse createFromParcel(Parcel source) {
            return new TariffResponse(source);
        }

        @Override
        public TariffResponse[] newArray(int size) {
            return new TariffResponse[size];
        }

    };

    public Double getCostPerMb() {
        return this.costPerMb;
    }

    public Double getCostPerMinute() {
        return this.costPerMinute;
    }

    public Double getCostPerSms() {
        return this.costPerSms;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDescription() {
        return this.description;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getRemarkAddOn() {
        return this.remarkAddOn;
    }

    public Boolean getSelectable() {
        return this.selectable;
    }

    public Double getStartingRate() {
        return this.startingRate;
    }

    public void setCostPerMb(Double costPerMb) {
        this.costPerMb = costPerMb;
    }

    public void setCostPerMinute(Double costPerMinute) {
        this.costPerMinute = costPerMinute;
    }

    public void setCostPerSms(Double costPerSms) {
        this.costPerSms = costPerSms;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkAddOn(String remarkAddOn) {
        this.remarkAddOn = remarkAddOn;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public void setStartingRate(Double startingRate) {
        this.startingRate = startingRate;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Follows the same sequence as the Parcel constructor: id, two remark strings, two rates,
        // the flag, two more costs, then description, name and currency.
        dest.writeValue(this.id);
        dest.writeString(this.remark);
        dest.writeString(this.remarkAddOn);
        dest.writeValue(this.costPerMinute);
        dest.writeValue(this.startingRate);
        dest.writeValue(this.selectable);
        dest.writeValue(this.costPerSms);
        dest.writeValue(this.costPerMb);
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeString(this.currency);
    }

}
