/*
 * Holds one place from a search as immutable values: name, city, address and coordinates.
 */
package com.taltevo.android.sdk.map;

/**
 * A place found by a place search.
 */
public class PoiMsg {

    private final String name;
    private final String city;
    private final String address;
    /**
     * The coordinates are stored exactly as passed; nothing here converts between coordinate
     * systems.
     */
    private final double latitude;
    private final double longitude;

    public PoiMsg(String name, String city, String address, double latitude, double longitude) {
        this.name = name;
        this.city = city;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
