/*
 * Mutable holder of payment choices (bundle, method, amount, schedule, PIN and related responses).
 * It can travel through an Android Parcel and is also the argument of
 * ApiRepository.createPaymentInfo and updatePaymentInfo. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must always change together.
 */
package app.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.code.splitters.alphacomm.data.model.api.response.BrandBundle;
import com.code.splitters.alphacomm.data.model.api.response.PaymentMethodResponse;
import com.code.splitters.alphacomm.data.model.api.response.SubscriberPaymentInfoResponse;
import com.code.splitters.alphacomm.data.model.api.response.SubsriberRecurringInfoResponse;

import org.joda.time.LocalDate;

public class TopUpState implements Parcelable {

    public Integer bundleId;
    public Integer paymentMethodId;
    public Integer paymentMethodOptionId;
    public String amount;
    public TopUpType type;
    public Integer recurringPeriod;
    public LocalDate schedule;
    public String periodName;
    public boolean automatic;
    public String enteredPin;
    public BrandBundle bundle;
    public SubsriberRecurringInfoResponse recurringInfo;
    public SubscriberPaymentInfoResponse paymentInfo;
    public PaymentMethodResponse paymentMethod;
    /** Read by VerifyPaymentViewModel.postPinForgotten; not written to the Parcel. */
    public String pin;
    /**
     * accountId and subscriberId are left out of the Parcel like pin, so an instance rebuilt from
     * a Parcel has them null.
     */
    public Integer accountId;
    public Integer subscriberId;

    public TopUpState(Parcel in) {
        // readValue gives back null for a null written by writeValue. The order must match
        // writeToParcel line for line, because a Parcel carries no field names.
        this.bundleId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentMethodOptionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = in.readString();
        int tmpType = in.readInt();
        // type is stored as its ordinal, with -1 for null; e.g. BUNDLE is written as 2 and read
        // back as values()[2]. Reordering or inserting TopUpType constants changes what an already
        // written number means.
        this.type = tmpType == -1 ? null : TopUpType.values()[tmpType];
        this.recurringPeriod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.schedule = (LocalDate) in.readSerializable();
        this.periodName = in.readString();
        // The cast unboxes into the primitive field. This works because writeToParcel always
        // writes automatic as a non-null boxed value.
        this.automatic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.enteredPin = in.readString();
        // Each nested Parcelable is read with its own class's loader; a null written by
        // writeParcelable reads back as null.
        this.bundle = in.readParcelable(BrandBundle.class.getClassLoader());
        this.recurringInfo = in.readParcelable(SubsriberRecurringInfoResponse.class.getClassLoader());
        this.paymentInfo = in.readParcelable(SubscriberPaymentInfoResponse.class.getClassLoader());
        this.paymentMethod = in.readParcelable(PaymentMethodResponse.class.getClassLoader());
    }

    /**
     * For building a state step by step; every object field starts null and automatic starts
     * false.
     */
    public TopUpState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.bundleId);
        dest.writeValue(this.paymentMethodId);
        dest.writeValue(this.paymentMethodOptionId);
        dest.writeString(this.amount);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeValue(this.recurringPeriod);
        // writeSerializable requires LocalDate to be Serializable; this field goes through Java
        // serialization, unlike the others.
        dest.writeSerializable(this.schedule);
        dest.writeString(this.periodName);
        dest.writeValue(this.automatic);
        dest.writeString(this.enteredPin);
        dest.writeParcelable(this.bundle, flags);
        dest.writeParcelable(this.recurringInfo, flags);
        dest.writeParcelable(this.paymentInfo, flags);
        dest.writeParcelable(this.paymentMethod, flags);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates and leaves
     * every element null.
     */
    public static final Creator<TopUpState> CREATOR = new Creator<TopUpState>() {
        @Override
        public TopUpState createFromParcel(Parcel source) {
            return new TopUpState(source);
        }

        @Override
        public TopUpState[] newArray(int size) {
            return new TopUpState[size];
        }
    };

    public void setPaymentMethodOptionId(Integer paymentMethodOptionId) {
        this.paymentMethodOptionId = paymentMethodOptionId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setRecurringPeriod(Integer recurringPeriod) {
        this.recurringPeriod = recurringPeriod;
    }
}
