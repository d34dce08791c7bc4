/*
 * Carries the input for an authority check on the parking clearance feature. The community,
 * organization and action type are marked @NotNull, so a validator rejects a request missing any
 * of them. The parking lot may be left out. Callers can reach the fields directly, since they are
 * public, or through the accessors.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CheckAuthorityCommand {
    @NotNull
    public Long communityId;
    @NotNull
    public Long organizationId;

    public Long parkingLotId;

    /**
     * The action type is a raw Byte, and nothing in this class restricts which values it may hold.
     */
    @NotNull
    public Byte actionType;

    public Byte getActionType() {
        return actionType;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString, so logs show every field of the
        // command.
        return StringHelper.toJsonString(this);
    }
}
