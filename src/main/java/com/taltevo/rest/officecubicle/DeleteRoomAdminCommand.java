/*
 * Carries the parameters of a delete request that names one room by roomId inside a space, scoped
 * by owner (ownerType, ownerId), appId, currentPMId, currentProjectId and namespaceId. Fields are
 * public with matching getters and setters, and none is checked here, so any may arrive null.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class DeleteRoomAdminCommand {
    public String ownerType;

    public Long ownerId;

    public Long appId;

    public Long currentPMId;

    public Long currentProjectId;

    public Long spaceId;

    /**
     * Integer rather than Long, unlike the other ids in this command.
     */
    public Integer namespaceId;

    public Long roomId;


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

    public Long getRoomId() {
        return roomId;
    }

    public Long getSpaceId() {
        return spaceId;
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

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setSpaceId(Long spaceId) {
        this.spaceId = spaceId;
    }

    @Override
    public String toString() {
        // Renders the command, all public fields included, as JSON through StringHelper for
        // logging.
        return StringHelper.toJsonString(this);
    }

}
