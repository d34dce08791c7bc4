/*
 * Request object carrying the owner, the parking lot and a flow id for fetching card application
 * settings. Fields are public boxed values, so an omitted parameter arrives as null, and the
 * setters store whatever they receive.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Asks for the card application settings of a parking lot.
 */
public class GetParkingRequestCardConfigCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Boxed Long: null when no flow is named, never defaulted to 0 here.
     */
    public Long flowId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
