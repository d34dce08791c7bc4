/*
 * Names the current and the replacement holder of an organization's super admin role, each by
 * contact token and contact name, together with the organization id. All five values are private
 * fields with plain getters and setters, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

public class TransferOrganizationSuperAdminCommand {

    private Long organizationId;
    /**
     * The original token and name identify the outgoing holder; nothing here checks that they
     * differ from the new pair.
     */
    private String originalContactToken;
    private String originalContactName;
    /**
     * The new token and name identify the incoming holder and are set independently of the
     * original pair.
     */
    private String newContactToken;
    private String newContactName;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOriginalContactToken() {
        return originalContactToken;
    }

    public void setOriginalContactToken(String originalContactToken) {
        this.originalContactToken = originalContactToken;
    }

    public String getOriginalContactName() {
        return originalContactName;
    }

    public void setOriginalContactName(String originalContactName) {
        this.originalContactName = originalContactName;
    }

    public String getNewContactToken() {
        return newContactToken;
    }

    public void setNewContactToken(String newContactToken) {
        this.newContactToken = newContactToken;
    }

    public String getNewContactName() {
        return newContactName;
    }

    public void setNewContactName(String newContactName) {
        this.newContactName = newContactName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
