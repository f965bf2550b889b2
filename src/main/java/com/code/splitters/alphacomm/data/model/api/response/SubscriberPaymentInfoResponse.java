/*
 * Holds the subscriber's payment method as two id-and-name pairs, filled by Gson and passed
 * between components as a Parcelable.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class SubscriberPaymentInfoResponse implements Parcelable {

    /**
     * CREATOR is declared before the fields but works the same; Android finds it by name and
     * rebuilds instances through the Parcel constructor.
     */
    public static final Creator<SubscriberPaymentInfoResponse> CREATOR = new Creator<SubscriberPaymentInfoResponse>() {
        @Override
        public SubscriberPaymentInfoResponse createFromParcel(Parcel in) {
            return new SubscriberPaymentInfoResponse(in);
        }

        @Override
        public SubscriberPaymentInfoResponse[] newArray(int size) {
            return new SubscriberPaymentInfoResponse[size];
        }
    };

    @Expose
    public int paymentMethodId;

    @Expose
    public int paymentMethodMethodId;

    @Expose
    public String paymentMethodName;

    @Expose
    public String paymentMethodMethodName;

    /**
     * Empty constructor for Gson; the ints start at 0 and the names at null.
     */
    public SubscriberPaymentInfoResponse() {

    }

    /**
     * Reads method id, method name, then the second id and name, which is the order writeToParcel
     * uses rather than the field declaration order. Keep the two methods in step when changing
     * fields.
     */
    public SubscriberPaymentInfoResponse(Parcel in) {
        paymentMethodId = in.readInt();
        paymentMethodName = in.readString();
        paymentMethodMethodId = in.readInt();
        paymentMethodMethodName = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paymentMethodId);
        dest.writeString(paymentMethodName);
        dest.writeInt(paymentMethodMethodId);
        dest.writeString(paymentMethodMethodName);
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public int getPaymentMethodMethodId() {
        return paymentMethodMethodId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getPaymentMethodMethodName() {
        return paymentMethodMethodName;
    }
}
