/*
 * Reports where a plate's car is parked: the lot name, a location text, a picture link and the
 * time it entered. Fields are public and filled straight through setters with no checks.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Where a car stands in a parking lot.
 */
public class ParkingCarLocationDTO {
    public String plateNumber;
    public String parkingLotName;
    /**
     * Free text, not coordinates; the class does not parse or validate it.
     */
    public String location;
    public String carImageUrl;
    /**
     * Long with no unit fixed here; null when the entry time is unknown.
     */
    public Long entryTime;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCarImageUrl() {
        return carImageUrl;
    }

    public void setCarImageUrl(String carImageUrl) {
        this.carImageUrl = carImageUrl;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
