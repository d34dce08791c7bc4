/*
 * Request bean keyed by id, carrying a status byte and the car series id, brand and series name.
 * Fields are public with getters and setters, and toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Updates brand and series of a verified car.
 */
public class UpdateCarInfoCommand {
    public Long id;
    /**
     * status is a raw Byte with no enum tied to it here; it is null when unset.
     */
    public Byte status;
    /**
     * Nothing keeps carSerieId, carBrand and carSerieName consistent with each other.
     */
    public Long carSerieId;
    public String carBrand;
    public String carSerieName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getCarSerieId() {
        return carSerieId;
    }

    public void setCarSerieId(Long carSerieId) {
        this.carSerieId = carSerieId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSerieName() {
        return carSerieName;
    }

    public void setCarSerieName(String carSerieName) {
        this.carSerieName = carSerieName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
