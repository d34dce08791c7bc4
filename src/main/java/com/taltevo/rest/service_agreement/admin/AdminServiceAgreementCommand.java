/*
 * Mirrors ServiceAgreementCommand field for field in the admin package: nullable appId,
 * namespaceId and projectId with plain accessors. No field carries a check, so null values pass
 * through.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.util.StringHelper;

public class AdminServiceAgreementCommand {

    public Long appId;

    public Integer namespaceId;

    public Long projectId;

    public Long getAppId() {
        return appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        // Builds the text form by passing this object to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
