package com.taltevo.rest.business;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Takes a list of namespaces where the sync command takes one.
 */
public class ReSyncBusinessCommand extends BusinessCommand{
    @ItemType(Integer.class)
    public List<Integer> namespaceIds;

    public Byte scopeType;

    public Long userId;
    
    public ReSyncBusinessCommand() {
        super();
    }

    /**
     * @return the namespaceIds
     */
    public List<Integer> getNamespaceIds() {
        return namespaceIds;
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
     * @param namespaceIds the namespaceIds to set
     */
    public void setNamespaceIds(List<Integer> namespaceIds) {
        this.namespaceIds = namespaceIds;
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
