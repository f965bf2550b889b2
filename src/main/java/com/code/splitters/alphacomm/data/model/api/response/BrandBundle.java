/*
 * Holds one bundle as Gson reads it from JSON, and passes it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel move the same twenty-four fields in the
 * same order. Boxed numbers and booleans go through writeValue/readValue so that null survives the
 * trip, and strings go through writeString/readString, which also keep null. CREATOR rebuilds
 * instances from a Parcel by calling that constructor. Getters return the fields as stored, except
 * isActive and isActivated, which turn null into false.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BrandBundle implements Parcelable {
    @Expose
    public Long id;
    @Expose
    public String name;
    @Expose
    public String category;
    @Expose
    public Double price;
    @Expose
    public String currency;
    @Expose
    public Integer sms;
    @Expose
    public Integer minutes;
    @Expose
    public Integer minSms;
    @Expose
    public Integer internet;
    @Expose
    public Double creditAmount;
    @Expose
    public String usp1;
    @Expose
    public String usp2;
    @Expose
    public String usp3;
    @Expose
    public String usp4;
    @Expose
    public String usp5;
    @Expose
    public String usp6;
    @Expose
    public String usp7;
    @Expose
    public String bundleUnitInfo;
    @Expose
    public String b2bKeyword;
    @Expose
    public Integer bossId;
    @Expose
    public Boolean active;
    @Expose
    public Boolean isRecurring;
    @Expose
    public Boolean isActivated;
    @Expose
    public Boolean isRecurredActive;


    /**
     * No-arg constructor used when Gson or a caller fills the public fields directly; every field
     * starts as null.
     */
    public BrandBundle() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later read onto the wrong value. The
     * casts rely on readValue returning the boxed type that writeValue stored, or null.
     */
    public BrandBundle(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        category = in.readString();
        price = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
        sms = (Integer) in.readValue(Integer.class.getClassLoader());
        minutes = (Integer) in.readValue(Integer.class.getClassLoader());
        minSms = (Integer) in.readValue(Integer.class.getClassLoader());
        internet = (Integer) in.readValue(Integer.class.getClassLoader());
        creditAmount = (Double) in.readValue(Double.class.getClassLoader());
        usp1 = in.readString();
        usp2 = in.readString();
        usp3 = in.readString();
        usp4 = in.readString();
        usp5 = in.readString();
        usp6 = in.readString();
        usp7 = in.readString();
        bundleUnitInfo = in.readString();
        b2bKeyword = in.readString();
        bossId = (Integer) in.readValue(Integer.class.getClassLoader());
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isRecurring = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isActivated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isRecurredActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. writeValue records a type tag with each boxed field, so a null is written
     * and read back as null instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeValue(price);
        dest.writeString(currency);
        dest.writeValue(sms);
        dest.writeValue(minutes);
        dest.writeValue(minSms);
        dest.writeValue(internet);
        dest.writeValue(creditAmount);
        dest.writeString(usp1);
        dest.writeString(usp2);
        dest.writeString(usp3);
        dest.writeString(usp4);
        dest.writeString(usp5);
        dest.writeString(usp6);
        dest.writeString(usp7);
        dest.writeString(bundleUnitInfo);
        dest.writeString(b2bKeyword);
        dest.writeValue(bossId);
        dest.writeValue(active);
        dest.writeValue(isRecurring);
        dest.writeValue(isActivated);
        dest.writeValue(isRecurredActive);
    }

    /**
     * Android looks this up by the name CREATOR to rebuild a BrandBundle, or an array of them,
     * from a Parcel.
     */
    public static final Creator<BrandBundle> CREATOR = new Creator<BrandBundle>() {
        @Override
        public BrandBundle createFromParcel(Parcel in) {
            return new BrandBundle(in);
        }

        @Override
        public BrandBundle[] newArray(int size) {
            return new BrandBundle[size];
        }
    };

    public String getB2bKeyword() {
        return b2bKeyword;
    }

    public Integer getBossId() {
        return bossId;
    }

    public String getBundleUnitInfo() {
        return bundleUnitInfo;
    }

    public String getCategory() {
        return category;
    }

    public Double getCreditAmount() {
        return creditAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getId() {
        return id;
    }

    public Integer getInternet() {
        return internet;
    }

    public Integer getMinSms() {
        return minSms;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Returns the boxed flag, so callers must handle null when the key was absent from the JSON.
     */
    public Boolean getRecurring() {
        return isRecurring;
    }

    public Integer getSms() {
        return sms;
    }

    public String getUsp1() {
        return usp1;
    }

    public String getUsp2() {
        return usp2;
    }

    public String getUsp3() {
        return usp3;
    }

    public String getUsp4() {
        return usp4;
    }

    public String getUsp5() {
        return usp5;
    }

    public String getUsp6() {
        return usp6;
    }

    public String getUsp7() {
        return usp7;
    }

    /**
     * An absent or null value counts as not activated: null gives false and TRUE gives true.
     */
    public boolean isActivated() {
        return isActivated != null && isActivated;
    }

    public boolean isActive() {
        return active != null && active;
    }

    /**
     * Unlike isActive, this returns the boxed value, which may be null.
     */
    public Boolean isRecurredActive() {
        return isRecurredActive;
    }

}
