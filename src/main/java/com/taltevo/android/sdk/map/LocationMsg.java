package com.taltevo.android.sdk.map;

/**
 * One fix of {@link MapHelper#locate}: where, how it was found (locate type: 61 GPS, 161 network,
 * 66 offline; others mean it failed) and, where known, the city, the address and the nearest place.
 */
public class LocationMsg {

    private final int locateType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String address;
    private final String poiName;

    public LocationMsg(int locateType, double latitude, double longitude, String city, String address, String poiName) {
        this.locateType = locateType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
        this.poiName = poiName;
    }

    public int getLocateType() {
        return locateType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
