/*
 * Parcelable holder for a title and subtitle. BundleDetailsFragment.newInstance uses a list of
 * these to pass detail rows through fragment arguments, and CREATOR rebuilds them through the
 * Parcel constructor.
 */
package app.bundles.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.TextHelper;

public class BundleDetailsData implements Parcelable {

    public BundleDetailsData() {}

    public BundleDetailsData(Parcel in) {
        // Reads must follow the order that writeToParcel uses, title then subtitle, because a
        // Parcel stores values by position and not by name; swapping either side swaps the two
        // fields.
        title = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<BundleDetailsData> CREATOR = new Creator<BundleDetailsData>() {
        @Override
        public BundleDetailsData createFromParcel(Parcel in) {
            return new BundleDetailsData(in);
        }

        @Override
        public BundleDetailsData[] newArray(int size) {
            return new BundleDetailsData[size];
        }
    };

    @Override
    public String toString() {
        return TextHelper.newBuilder("BundleDetailsData{title='")
                         .append(title).append('\'')
                         .append(", subtitle='").append(subtitle).append('\'')
                         .append('}')
                         .toString();
    }

    public String title;
    public String subtitle;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
    }
}
