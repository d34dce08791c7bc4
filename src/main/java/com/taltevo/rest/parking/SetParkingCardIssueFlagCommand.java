/*
 * Carries the values needed to set a parking card's issue flag, with each of its five fields
 * marked @NotNull. These Bean Validation constraints only take effect when a validator checks the
 * object. Setting a field directly or through its setter bypasses them. toString renders the
 * command as JSON through StringHelper.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SetParkingCardIssueFlagCommand {

    @NotNull
    public Long id;
    
    @NotNull
    public Byte issueFlag;
    
    @NotNull
    public Long parkingLotId;
    
    @NotNull
    public Long ownerId;
    
    @NotNull
    public String ownerType;
    
    public Long getId() {
        return id;
    }

    public Byte getIssueFlag() {
        return issueFlag;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setIssueFlag(Byte issueFlag) {
        this.issueFlag = issueFlag;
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

    /**
     * Uses StringHelper.toJsonString so that printed or logged commands show their values instead
     * of Object's default hash text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
