/*
 * Request parameters for reading a journal configuration, scoped by app id, current PM id, current
 * project id and namespace id. UpdateJournalConfigCommand repeats these four scope fields. Fields
 * are public and boxed, so each may be null, and this class validates none of them. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.journal;

import com.taltevo.util.StringHelper;

public class GetJournalConfigCommand {

    public Long appId;

    public Long currentPMId;

    public Long currentProjectId;

    public Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
