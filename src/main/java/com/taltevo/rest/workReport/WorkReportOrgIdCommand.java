/*
 * Carries an Integer namespace id and a Long organization id as public fields with getters and
 * setters; both stay null until set. toString renders the command as JSON via StringHelper.
 */
package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * Request naming an organisation in a namespace.
 */
public class WorkReportOrgIdCommand {

    public Integer namespaceId;

    public Long organizationId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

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
