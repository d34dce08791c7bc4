/*
 * Carries the filter and paging values for a parking-space search as public fields with matching
 * getters and setters. Every field is a boxed type, so an omitted value stays null rather than
 * defaulting to zero or false. The class holds no logic or checks of its own; whatever reads it
 * decides how each null is treated. Its string form is JSON produced by StringHelper.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null.
 */
public class SearchParkingSpacesCommand {
    public Long ownerId;
    public String ownerType;
    public Long parkingLotId;
    public String keyword;
    /**
     * Null here is distinct from zero, so a caller can tell an absent anchor from an explicit
     * value.
     */
    public Long pageAnchor;
    /**
     * Boxed Integer: an unset page size arrives as null, and no default is applied in this class.
     */
    public Integer pageSize;
    /**
     * The only Integer identifier; the other ids are Long, so the types don't convert implicitly.
     */
    public Integer namespaceId;
    /**
     * Kept as a raw String; this class accepts any text, including null.
     */
    public String lockStatus;
    public Long parkingHubsId;
    public Long currentProjectId;
    public Long currentPMId;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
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


    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public Long getParkingHubsId() {
        return parkingHubsId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public String getKeyword() {
        return keyword;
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

    public void setParkingHubsId(Long parkingHubsId) {
        this.parkingHubsId = parkingHubsId;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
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

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Delegates to StringHelper.toJsonString, so logged or printed commands show that helper's
     * JSON form instead of Object's default type-and-hash text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
