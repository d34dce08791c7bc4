package com.taltevo.android.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked or taken file (picture, voice clip) to show or upload: its local path, its server uri
 * once uploaded, its name, and whether it should be compressed before upload.
 */
public class Image implements Parcelable {

    public String urlPath;
    public String uri;
    public String fileName;
    public boolean needCompress = true;

    public Image() {
    }

    public Image(String urlPath) {
        this.urlPath = urlPath;
    }

    public Image(String fileName, String urlPath) {
        this.fileName = fileName;
        this.urlPath = urlPath;
    }

    protected Image(Parcel in) {
        urlPath = in.readString();
        uri = in.readString();
        fileName = in.readString();
        needCompress = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlPath);
        dest.writeString(uri);
        dest.writeString(fileName);
        dest.writeByte((byte) (needCompress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
