/*
 * Holds the input for fetching print settings: a namespace, an owner id and owner type, plus
 * currentPMId, currentProjectId and appId. Each of the six fields is public and has a getter and
 * setter, so any of them can be set or left null. toString renders the object as JSON through
 * StringHelper. The same six fields appear in GetPrintStatCommand.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class GetPrintSettingCommand {
    public Integer namespaceId;
    
    public Long   ownerId;
    
    public String ownerType;
    
    /**
     * currentPMId and currentProjectId are separate boxed Longs with no link enforced between them
     * or to ownerId. Any of the three may be null.
     */
    public Long currentPMId;
    
    public Long currentProjectId;
    
    public Long appId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Override
    public String toString(){
    return StringHelper.toJsonString(this);
    }
    
}
