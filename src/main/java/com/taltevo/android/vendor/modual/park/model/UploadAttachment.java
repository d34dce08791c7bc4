/*
 * Carries one picture through a Parcel. The constructor that reads a Parcel and writeToParcel must
 * keep the same order, uri, url, type, or the fields shift into each other. CREATOR rebuilds
 * instances through that constructor.
 */
package com.taltevo.android.vendor.modual.park.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture the user uploads with a request: its content uri and url once uploaded, and what it
 * shows (a ParkingRequestContentType code). Parcelable, as it is handed from one upload step to
 * the next.
 */
public class UploadAttachment implements Parcelable {

    public String uri;
    public String url;
    public Byte type;

    public UploadAttachment() {
    }

    protected UploadAttachment(Parcel in) {
        uri = in.readString();
        url = in.readString();
        // readValue with Byte's class loader returns the Byte that writeValue wrote, null
        // included.
        type = (Byte) in.readValue(Byte.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(url);
        dest.writeValue(type);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<UploadAttachment> CREATOR = new Creator<UploadAttachment>() {
        @Override
        public UploadAttachment createFromParcel(Parcel in) {
            return new UploadAttachment(in);
        }

        @Override
        public UploadAttachment[] newArray(int size) {
            return new UploadAttachment[size];
        }
    };
}
