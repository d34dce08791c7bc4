/*
 * Plain holder for three recharge-page values exposed through getters, with no checks of its own.
 */
package com.taltevo.android.vendor.modual.park;

public class ParkingRechargeActionData {
    public byte pageType;
    public long resourceTypeId;
    public byte searchCarFlag;

    public byte getPageType() {
        return pageType;
    }

    public long getResourceTypeId() {
        return resourceTypeId;
    }

    public byte getSearchCarFlag() {
        return searchCarFlag;
    }
}
