/*
 * Holds the parameters of a delete request that names one station by stationId inside a space,
 * scoped by owner (ownerType, ownerId), appId, currentPMId, currentProjectId and namespaceId.
 * Every field is public and mirrored by a plain getter and setter, so callers can use either form.
 * Nothing here validates the values, and any of them may be null.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class DeleteCubicleAdminCommand {
    public String ownerType;

    public Long ownerId;

    public Long appId;

    public Long currentPMId;

    public Long currentProjectId;

    public Long spaceId;

    /**
     * Integer rather than Long, unlike every other id in this command.
     */
    public Integer namespaceId;

    public Long stationId;

    public Long getAppId() {
        return appId;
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

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSpaceId() {
        return spaceId;
    }

    public Long getStationId() {
        return stationId;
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

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSpaceId(Long spaceId) {
        this.spaceId = spaceId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    @Override
    public String toString() {
        // Serializes the whole command, every public field included, to JSON through StringHelper,
        // so one log line shows all the ids together.
        return StringHelper.toJsonString(this);
    }

}
