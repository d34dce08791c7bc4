/*
 * Holds the car count as a nullable Integer, so an unset count stays null rather than defaulting
 * to 0 as an int field would.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Cars standing in a parking lot.
 */
public class GetParkingCarNumsResponse {
    public Integer carNum;

    public Integer getCarNum() {
        return carNum;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
