/*
 * Carries one banner's text, button label, link, language and active flag, and passes it between
 * Android components as a Parcelable. @SerializedName maps the id and button fields to snake_case
 * JSON keys. The Parcel constructor and writeToParcel handle the seven fields in the same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileBanner implements Parcelable {
    @Expose
    @SerializedName("brand_id")
    public int brandId;
    @Expose
    @SerializedName("mobile_banner_id")
    public int mobileBannerId;
    @Expose
    public String text;
    @Expose
    @SerializedName("button_text")
    public String buttonText;
    @Expose
    public String link;
    @Expose
    public boolean active;
    @Expose
    public String lang;

    /**
     * Empty constructor for Gson and for building a banner through the setters; the ints default
     * to 0 and active to false.
     */
    public MobileBanner(){

    }

    /**
     * Must follow writeToParcel's order exactly: two ints, three strings, one byte, then one
     * string.
     */
    public MobileBanner(Parcel in) {
        brandId = in.readInt();
        mobileBannerId = in.readInt();
        text = in.readString();
        buttonText = in.readString();
        link = in.readString();
        // The flag travels as a byte, where 0 means false and any other value means true.
        active = in.readByte() != 0;
        lang = in.readString();
    }

    public static final Creator<MobileBanner> CREATOR = new Creator<MobileBanner>() {
        @Override
        public MobileBanner createFromParcel(Parcel in) {
            return new MobileBanner(in);
        }

        @Override
        public MobileBanner[] newArray(int size) {
            return new MobileBanner[size];
        }
    };

    public int getBrandId() {
        return brandId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getLang() {
        return lang;
    }

    public String getLink() {
        return link;
    }

    public int getMobileBannerId() {
        return mobileBannerId;
    }

    public String getText() {
        return text;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMobileBannerId(int mobileBannerId) {
        this.mobileBannerId = mobileBannerId;
    }

    public void setText(String text) {
        this.text = text;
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
        dest.writeInt(brandId);
        dest.writeInt(mobileBannerId);
        dest.writeString(text);
        dest.writeString(buttonText);
        dest.writeString(link);
        // Writes 1 for true and 0 for false, which matches the != 0 test on read.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(lang);
    }
}
