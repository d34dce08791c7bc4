/*
 * Carries a request to add clearance operators to one parking lot. It names the community,
 * organization and lot, all of which are @NotNull, then gives an operator type and a list of user
 * ids. The operator type is tied by annotation to ParkingClearanceOperatorType, and the list
 * elements are declared as Long. The namespace, PM, project and app ids carry no constraints and
 * may stay null.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.energy.util.EnumType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateClearanceOperatorCommand {
    @NotNull
    public Long communityId;

    @NotNull
    public Long organizationId;

    @NotNull
    public Long parkingLotId;

    /**
     * ParkingClearanceOperatorType codes match their names, so the accepted strings are
     * "APPLICANT" and "PROCESSOR". ParkingClearanceOperatorType.fromCode returns null for any
     * other text.
     */
    @EnumType(ParkingClearanceOperatorType.class)
    public String operatorType;

    @ItemType(Long.class)
    public List<Long> userIds;

    /**
     * None of these four ids is validated here.
     */
    public Integer namespaceId;

    public Long currentPMId;

    public Long currentProjectId;

    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString, which includes the user id list.
        return StringHelper.toJsonString(this);
    }
}
