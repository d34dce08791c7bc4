package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

/**
 * Single-namespace counterpart of the resync command.
 */
public class SyncBusinessCommand extends BusinessCommand {

    public Integer namespaceId;
    
    public Byte scopeType;

    public Long userId;

    public SyncBusinessCommand() {
        super();
    }

    /**
     * @return the namespaceId
     */
    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * @return the scopeType
     */
    public Byte getScopeType() {
        return scopeType;
    }

    /**
     * @return the userId
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * @param namespaceId the namespaceId to set
     */
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * @param scopeType the scopeType to set
     */
    public void setScopeType(Byte scopeType) {
        this.scopeType = scopeType;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

   
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
