/*
 * Carries the filters and paging for a search of clearance logs. Only the organization, community
 * and parking lot are marked @NotNull. Each other filter is a nullable wrapper, so a missing value
 * stays null rather than turning into zero. The namespace, PM, project and app ids are context
 * fields with no constraints.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SearchClearanceLogCommand {
    @NotNull
    public Long organizationId;

    @NotNull
    public Long communityId;

    @NotNull
    public Long parkingLotId;

    /**
     * An applicant can be given as an id, in this field, or as text, in the field below. The two
     * fields are independent, and either may be null.
     */
    public Long applicantId;

    public String applicant;

    /**
     * The identifier token and plate number are free text with no format or length rule.
     */
    public String identifierToken;

    public String plateNumber;

    /**
     * The start and end times are plain Long values. Nothing here requires startTime to be at most
     * endTime, and either may be null.
     */
    public Long startTime;

    public Long endTime;

    /**
     * ParkingClearanceLogStatus.fromCode maps a code such as 2 to COMPLETED and returns null for
     * any value outside 0 to 3.
     */
    public Byte status;

    /**
     * The page anchor and page size are both nullable, and no default or upper bound on the size
     * is set here.
     */
    public Long pageAnchor;

    public Integer pageSize;


    /**
     * These four context ids have no validation annotations.
     */
    public Integer namespaceId;

    public Long currentPMId;

    public Long currentProjectId;

    public Long appId;

    public String getApplicant() {
        return applicant;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getApplicantId() {
        return applicantId;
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

    public Long getEndTime() {
        return endTime;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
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

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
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

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString, so logs show every filter and paging
        // value.
        return StringHelper.toJsonString(this);
    }
}
