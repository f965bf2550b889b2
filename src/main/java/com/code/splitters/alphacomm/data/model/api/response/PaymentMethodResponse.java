/*
 * Describes a payment method, its availability flags and its list of PaymentMethodDetails. Gson
 * fills it, and it is sent between components as a Parcelable whose constructor reads fields in
 * the order writeToParcel writes them.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodResponse implements Parcelable {

    @Expose
    public int id;

    @Expose
    public String name;

    @Expose
    public boolean recurringAvailable;

    @Expose
    public boolean webAvailable;

    @Expose
    public List<PaymentMethodDetails> methods;


    public PaymentMethodResponse(){

    }

    /**
     * Creates a fresh list before readList fills it, so a method list written as null comes back
     * empty rather than null.
     */
    public PaymentMethodResponse(Parcel in) {
        id = in.readInt();
        name = in.readString();
        recurringAvailable = in.readByte() != 0;
        webAvailable = in.readByte() != 0;
        methods = new ArrayList<>();
        // The class loader lets Parcel resolve the element type as each entry is read back.
        in.readList(methods, PaymentMethodDetails.class.getClassLoader());
    }

    public static final Creator<PaymentMethodResponse> CREATOR = new Creator<PaymentMethodResponse>() {
        @Override
        public PaymentMethodResponse createFromParcel(Parcel in) {
            return new PaymentMethodResponse(in);
        }

        @Override
        public PaymentMethodResponse[] newArray(int size) {
            return new PaymentMethodResponse[size];
        }
    };

    public int getId() {
        return id;
    }

    public List<PaymentMethodDetails> getMethods() {
        return methods;
    }

    public String getName() {
        return name;
    }

    public boolean isRecurringAvailable() {
        return recurringAvailable;
    }

    public boolean isWebAvailable() {
        return webAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (recurringAvailable ? 1 : 0));
        dest.writeByte((byte) (webAvailable ? 1 : 0));
        // writeList stores each element with writeValue, so every PaymentMethodDetails must be a
        // type that Parcel can write, such as a Parcelable or a Serializable.
        dest.writeList(methods);
    }
}
