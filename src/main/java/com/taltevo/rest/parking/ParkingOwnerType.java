/*
 * Enum of parking-lot owner kinds, each carrying the string code that getCode returns.
 */
package com.taltevo.rest.parking;

/**
 * <p>Owner a parking lot belongs to</p>
 */
public enum ParkingOwnerType {
    COMMUNITY("community");

    public String code;

    private ParkingOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
