package com.taltevo.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Bluetooth LE device found by a scan: its advertised name, MAC address, firmware version read
 * from the advertisement, and signal strength. Parcelable so a screen can hand it to the next.
 */
public class BleDevice implements Parcelable {
    private final String name;
    private final String mac;
    private final String version;
    private final int rssi;

    public BleDevice(String name, String mac, String version, int rssi) {
        this.name = name;
        this.mac = mac;
        this.version = version;
        this.rssi = rssi;
    }

    protected BleDevice(Parcel in) {
        name = in.readString();
        mac = in.readString();
        version = in.readString();
        rssi = in.readInt();
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getVersion() {
        return version;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeString(version);
        dest.writeInt(rssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
