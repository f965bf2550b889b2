/*
 * Holds one recurring-payment record received as JSON and carries it between Android components as
 * a Parcel. Gson fills the exposed fields and converts the date through DateTypeAdapter.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Every field is a boxed type, so a value the JSON
 * omits stays null through parceling. The getters and setters only pass the fields through.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import org.joda.time.LocalDate;

public class SubsriberRecurringInfoResponse implements Parcelable {

    @Expose
    public Integer id;

    @Expose
    public Integer paymentAmount;

    @Expose
    public String paymentCurrency;

    /**
     * The JSON carries this as a number of seconds, and DateTypeAdapter turns it into a calendar
     * date, so any time of day is dropped.
     */
    @Expose
    @JsonAdapter(DateTypeAdapter.class)
    public LocalDate recurredDate;

    @Expose
    public Integer recurredPeriodId;

    @Expose
    public String recurredPeriodName;

    @Expose
    public Integer paymentMethodId;

    @Expose
    public String paymentMethodName;

    @Expose
    public Integer paymentMethodMethodId;

    @Expose
    public String paymentMethodMethodName;

    @Expose
    public String customerAccountIdentifier;

    public SubsriberRecurringInfoResponse() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. A Parcel holds no field names,
     * so each read must match the type and position of its write, and a new field must be added at
     * the same place in both methods. readValue is used for the Integer fields because it restores
     * null as well as a number, which readInt could not.
     */
    public SubsriberRecurringInfoResponse(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentCurrency = in.readString();
        // The date travels through Java serialization, so it comes back as a separate LocalDate
        // object, or null if null was written.
        this.recurredDate = (LocalDate) in.readSerializable();
        this.recurredPeriodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.recurredPeriodName = in.readString();
        this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentMethodName = in.readString();
        this.paymentMethodMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentMethodMethodName = in.readString();
        this.customerAccountIdentifier = in.readString();
    }

    public String getCustomerAccountIdentifier() {
        return this.customerAccountIdentifier;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getPaymentAmount() {
        return this.paymentAmount;
    }

    public String getPaymentCurrency() {
        return this.paymentCurrency;
    }

    public Integer getPaymentMethodId() {
        return this.paymentMethodId;
    }

    public Integer getPaymentMethodMethodId() {
        return this.paymentMethodMethodId;
    }

    public String getPaymentMethodMethodName() {
        return this.paymentMethodMethodName;
    }

    public String getPaymentMethodName() {
        return this.paymentMethodName;
    }

    public LocalDate getRecurredDate() {
        return this.recurredDate;
    }

    public Integer getRecurredPeriodId() {
        return this.recurredPeriodId;
    }

    public String getRecurredPeriodName() {
        return this.recurredPeriodName;
    }

    public void setCustomerAccountIdentifier(String customerAccountIdentifier) {
        this.customerAccountIdentifier = customerAccountIdentifier;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPaymentAmount(Integer paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentMethodMethodId(Integer paymentMethodMethodId) {
        this.paymentMethodMethodId = paymentMethodMethodId;
    }

    public void setPaymentMethodMethodName(String paymentMethodMethodName) {
        this.paymentMethodMethodName = paymentMethodMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public void setRecurredDate(LocalDate recurredDate) {
        this.recurredDate = recurredDate;
    }

    public void setRecurredPeriodId(Integer recurredPeriodId) {
        this.recurredPeriodId = recurredPeriodId;
    }

    public void setRecurredPeriodName(String recurredPeriodName) {
        this.recurredPeriodName = recurredPeriodName;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format the Parcel constructor reads: id, amount, currency, date,
        // then three id and name pairs, ending with the account identifier.
        dest.writeValue(this.id);
        dest.writeValue(this.paymentAmount);
        dest.writeString(this.paymentCurrency);
        dest.writeSerializable(this.recurredDate);
        dest.writeValue(this.recurredPeriodId);
        dest.writeString(this.recurredPeriodName);
        dest.writeValue(this.paymentMethodId);
        dest.writeString(this.paymentMethodName);
        dest.writeValue(this.paymentMethodMethodId);
        dest.writeString(this.paymentMethodMethodName);
        dest.writeString(this.customerAccountIdentifier);
    }

    /**
     * Android calls this to recreate instances, for example when one is read back from a Bundle or
     * an Intent extra. newArray only allocates an empty array of the given size.
     */
    public static final Creator<SubsriberRecurringInfoResponse> CREATOR = new Creator<SubsriberRecurringInfoResponse>() {
        @Override
        public SubsriberRecurringInfoResponse createFromParcel(Parcel source) {
            return new SubsriberRecurringInfoResponse(source);
        }

        @Override
        public SubsriberRecurringInfoResponse[] newArray(int size) {
            return new SubsriberRecurringInfoResponse[size];
        }
    };
}
