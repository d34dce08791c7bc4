/*
 * Carries four identifiers, a parking lot, an owner type, an owner id and an order id, in a plain
 * mutable holder whose public fields are read and written directly by the accessors. Nothing here
 * validates or defaults them, so any of them may be null.
 */
package com.taltevo.rest.parking;

public class GetRechargeResultCommand {
    
    public Long parkingLotId;
    public String ownerType;
    public Long ownerId;
    public Long orderId;
    
    public Long getOrderId() {
        return orderId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public GetRechargeResultCommand() {

    }

}
