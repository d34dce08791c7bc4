/*
 * Identifies a month report by owner type, owner id and report id, as a mutable command object
 * rendered through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class GetMonthReportProcessCommand {
    public String ownerType;
    public Long ownerId;
    public Long monthReportId;
    /**
     * The no-argument constructor leaves all three fields null; super() adds nothing beyond the
     * implicit call.
     */
    public GetMonthReportProcessCommand() {
        super();
    }

    /**
     * Fills all three fields at once; null arguments are stored as given.
     */
    public GetMonthReportProcessCommand(String ownerType, Long ownerId, Long monthReportId) {
        super();
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.monthReportId = monthReportId;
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
