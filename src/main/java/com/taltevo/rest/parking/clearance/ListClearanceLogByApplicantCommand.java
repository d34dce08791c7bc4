/*
 * Carries a request for the clearance logs of a community and organization, both required by
 * @NotNull. The applicant is optional.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListClearanceLogByApplicantCommand {
    @NotNull
    public Long communityId;

    @NotNull
    public Long organizationId;

    public Long applicantId;


    public Long getApplicantId() {
        return applicantId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
