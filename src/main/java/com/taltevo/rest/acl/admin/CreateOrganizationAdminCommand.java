/*
 * Describes one administrator to create in an organization, by contact token and contact name,
 * held in private fields behind plain getters and setters. Instances also appear as the entries of
 * the list in CreateOrganizationAdminsCommand.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

public class CreateOrganizationAdminCommand {

    private Long organizationId;
    /**
     * The token and contactName are set independently; nothing here checks that they refer to the
     * same person or that either is non-null.
     */
    private String contactToken;
    private String contactName;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
