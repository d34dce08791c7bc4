/*
 * Holds one request value, the organization to search in, and prints itself through StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request for the caller's meeting templates.
 */
public class ListMyMeetingTemplatesCommand {

    /**
     * Boxed, so an omitted value stays null.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
