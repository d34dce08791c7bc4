/*
 * Holds the input for a print statistics query. It has the same namespace, owner, currentPMId,
 * currentProjectId and appId fields as GetPrintSettingCommand, plus startTime and endTime. Each of
 * the eight fields is public and has a getter and setter. toString renders the object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class GetPrintStatCommand {

    public Integer namespaceId;

    public Long ownerId;

    public String ownerType;

    public Long currentPMId;

    public Long currentProjectId;

    public Long appId;

    /**
     * startTime and endTime are bare Longs with no unit defined in this class. Nothing here
     * requires either to be set, or requires startTime to be at most endTime.
     */
    public Long startTime;

    /**
     * For example, startTime 200 with endTime 100 is stored exactly as given. Any ordering check
     * has to happen wherever the command is consumed.
     */
    public Long endTime;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Long getEndTime() {
        return endTime;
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

    public Long getStartTime() {
        return startTime;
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

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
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

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
