/*
 * Holds three nullable boxed identifiers, appId, namespaceId and projectId, with plain accessors.
 * Nothing here checks them, so any of them may arrive as null.
 */
package com.taltevo.rest.service_agreement;

import com.taltevo.util.StringHelper;

public class ServiceAgreementCommand {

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
        // Delegates the text form to StringHelper.toJsonString on this whole object instead of
        // listing fields by hand.
        return StringHelper.toJsonString(this);
    }
}
