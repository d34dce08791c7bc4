/*
 * Holds two nullable inputs, a root group id and a namespace id, with getters and setters, and
 * toString renders the pair as JSON through StringHelper.
 */
package com.taltevo.rest.field;

import com.taltevo.util.StringHelper;

public class ListFieldCommand {

    /**
     * Starts null, because the constructor assigns nothing.
     */
    public Long rootGroupId;
    public Integer namespaceId;
    
    public ListFieldCommand() {
        
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getRootGroupId() {
        return rootGroupId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setRootGroupId(Long rootGroupId) {
        this.rootGroupId = rootGroupId;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
