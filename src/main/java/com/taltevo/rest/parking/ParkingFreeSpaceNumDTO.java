/*
 * Carries a single free space count for a lot as a boxed Integer, so an unknown count stays null
 * rather than reading as 0.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Free spaces of a parking lot.
 */
public class ParkingFreeSpaceNumDTO {
    public Integer freeSpaceNum;

    public Integer getFreeSpaceNum() {
        return freeSpaceNum;
    }

    public void setFreeSpaceNum(Integer freeSpaceNum) {
        this.freeSpaceNum = freeSpaceNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
