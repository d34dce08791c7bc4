/*
 * Carries the query for the permitted punch places at a point in time, keyed by enterprise and
 * organization ids. Every field is a nullable wrapper with no checks, so a missing id or time
 * arrives as null to the code that reads it.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks which places and Wi-Fi networks a punch may be made from.
 */
public class ListPunchSupportiveAddressCommand {
    private Long enterpriseId;
    private Long organizationId;
    /**
     * A moment held as a Long. Its unit and epoch are set by the sender and the reader, not by
     * this class.
     */
    private Long queryTime;
    private Byte punchType;
    /**
     * The zone is a string that nothing here validates.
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

    public Long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(Long queryTime) {
        this.queryTime = queryTime;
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
