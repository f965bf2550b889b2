/*
 * Holds one payment option's id and name as Gson reads them from the API, and moves it between
 * Android components as a Parcel. The id is written and read before the name.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One option of a payment method (for example a bank), carried inside PaymentMethodResponse's
 * parcel through writeList/readList.
 */
public class PaymentMethodDetails implements Parcelable {

    @Expose
    public int id;

    @Expose
    public String name;

    public PaymentMethodDetails() {

    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    public PaymentMethodDetails(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel, one at a time or as a typed array.
     */
    public static final Creator<PaymentMethodDetails> CREATOR = new Creator<PaymentMethodDetails>() {
        @Override
        public PaymentMethodDetails createFromParcel(Parcel in) {
            return new PaymentMethodDetails(in);
        }

        @Override
        public PaymentMethodDetails[] newArray(int size) {
            return new PaymentMethodDetails[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor must read the fields in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
