/*
 * Carries the inputs for deleting one hotline entry: the entry's id plus the app, currentPMId,
 * current project and namespace context ids also found on AddHotlineCommand. All five fields are
 * nullable boxed values with plain accessors and no validation annotations.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class DeleteHotlineCommand {

    public Long appId;

    public Long currentPMId;

    public Long currentProjectId;

    /**
     * The only field that names the entry itself. Unlike AddHotlineCommand, there are no
     * descriptive fields here.
     */
    public Long id;

    public Integer namespaceId;

    /**
     * Leaves all fields null until a setter or a direct field write fills them.
     */
    public DeleteHotlineCommand() {
    }

    public Long getAppId() {
        return this.appId;
    }

    public Long getCurrentPMId() {
        return this.currentPMId;
    }

    public Long getCurrentProjectId() {
        return this.currentProjectId;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getNamespaceId() {
        return this.namespaceId;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString applied to this instance.
        return StringHelper.toJsonString(this);
    }
}
