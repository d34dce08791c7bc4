/*
 * Identifies a parking lot and an owner through three public fields with plain accessors. No field
 * is constrained and toString is not overridden, so logging prints the default Object form.
 */
package com.taltevo.rest.parking;

public class ListParkingInvoiceTypesCommand {
    
    public Long parkingLotId;
    public String ownerType;
    public Long ownerId;
    
    public Long getOwnerId() {
        return ownerId;
    }
    public String getOwnerType() {
        return ownerType;
    }
    public Long getParkingLotId() {
        return parkingLotId;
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
    
    public ListParkingInvoiceTypesCommand() {
        
    }
    
}
