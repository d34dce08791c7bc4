/*
 * Selects card requests by parking lot and owner, optionally narrowed by plate number, with paging
 * values and three context ids. Only parkingLotId, ownerType and ownerId carry @NotNull, so Bean
 * Validation rejects a command that lacks any of them. plateNumber, the paging values and the
 * context ids may all be null. The accessors only read or write the public fields, so a value
 * written straight to a field is what its getter returns.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListParkingCardRequestsCommand {
    
    @NotNull
    public Long parkingLotId;
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    
    /**
     * Stored as given, with no trimming or case change, so an empty string and null reach the
     * consumer as different values.
     */
    public String plateNumber;
    
    public Long pageAnchor;
    
    public Integer pageSize;
    
    /**
     * currentPMId, appId and currentProjectId have no constraint and no default here, so each may
     * be null.
     */
    public Long currentPMId;
    public Long appId;
    public Long currentProjectId;
    

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }


    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListParkingCardRequestsCommand() {

    }

}
