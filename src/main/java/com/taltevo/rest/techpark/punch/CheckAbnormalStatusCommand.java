/*
 * Bundles the enterprise, organization, punch type and time zone for a status check in private
 * fields reachable only through the accessors; every field is a nullable wrapper, and none is
 * checked here.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks whether exception requests (abnormal-punch approval) are on for the organization.
 */
public class CheckAbnormalStatusCommand {
    private Long enterpriseId;
    private Long organizationId;
    /**
     * A raw Byte code; this class attaches no meaning or range to it.
     */
    private Byte punchType;
    /**
     * Kept as a plain string, unparsed here.
     */
    private String timeZone;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
