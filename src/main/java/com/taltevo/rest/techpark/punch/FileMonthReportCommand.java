/*
 * Identifies a month report by owner type, owner id and report id, plus an app id, as a mutable
 * command object rendered by StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class FileMonthReportCommand {
    public String ownerType;
    public Long ownerId;
    public Long monthReportId;
    public Long appId;
    /**
     * The super() call only invokes Object's constructor, which happens implicitly anyway.
     */
    public FileMonthReportCommand() {
        super();
    }

    /**
     * Sets the three identifying fields but not appId, which stays null until setAppId is called.
     */
    public FileMonthReportCommand(String ownerType, Long ownerId, Long monthReportId) {
        super();
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.monthReportId = monthReportId;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getMonthReportId() {
        return monthReportId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }
    public void setMonthReportId(Long monthReportId) {
        this.monthReportId = monthReportId;
    }
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
