/*
 * Holds the request parameters for fetching an express business note: an owner identified by type
 * and id, plus optional app, project and PM ids. Every field is a public nullable wrapper with
 * matching accessors.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class GetExpressBusinessNoteCommand {

    public Long appId;
    public Long ownerId;
    public String ownerType;
    public Long currentProjectId;
    public Long currentPMId;

    public GetExpressBusinessNoteCommand() {
        super();
    }

    /**
     * Fills only the owner pair, so appId, currentProjectId and currentPMId stay null unless their
     * setters are called.
     */
    public GetExpressBusinessNoteCommand(String ownerType, Long ownerId) {
        this.ownerType = ownerType;
        this.ownerId = ownerId;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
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

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        // Serialises the whole command as JSON through StringHelper instead of the default
        // identity string.
        return StringHelper.toJsonString(this);
    }
}
