/*
 * Holds an address with its coordinates and its parts, all set once in the constructor.
 */
package com.taltevo.android.sdk.map;

/**
 * The address found at a point of the map.
 */
public class ReverseGeoResultMsg {

    /**
     * The parts of the address.
     */
    public static class AddressComponent {
        /**
         * Unlike the outer fields, these are public and can be changed after the result is built.
         */
        public String city;
        public String street;
    }

    private final String address;
    private final double latitude;
    private final double longitude;
    /**
     * Stored as passed and may be null; callers should check it before reading city or street.
     */
    private final AddressComponent addressComponent;

    public ReverseGeoResultMsg(String address, double latitude, double longitude, AddressComponent addressComponent) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressComponent = addressComponent;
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

    public AddressComponent getAddressComponent() {
        return addressComponent;
    }
}
