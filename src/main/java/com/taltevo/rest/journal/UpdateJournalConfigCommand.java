/*
 * Carries an update to a journal configuration. It holds the config id, the same app, current PM
 * id, current project id and namespace scope as GetJournalConfigCommand, and new description and
 * posterPath values. Fields are public and nullable, with no validation here. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.journal;

import com.taltevo.util.StringHelper;

public class UpdateJournalConfigCommand {

    /**
     * Identifies the configuration being updated, whereas GetJournalConfigCommand has no id and
     * selects by scope fields alone.
     */
    public Long id;

    public Long appId;

    public Long currentPMId;

    public Long currentProjectId;

    public Integer namespaceId;

    public String description;

    /**
     * Only the path form of the poster is carried here, and JournalConfigDTO's posterPathUrl has
     * no counterpart in this class.
     */
    public String posterPath;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPosterPath() {
        return posterPath;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
