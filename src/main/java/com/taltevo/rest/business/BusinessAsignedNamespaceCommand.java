/*
 * Pairs a namespace id with a target id, both required under Bean Validation, and builds its
 * toString through StringHelper.toJsonString.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class BusinessAsignedNamespaceCommand {
    @NotNull
    public Integer namespaceId;
    @NotNull
    public String targetId;
    
    public BusinessAsignedNamespaceCommand() {
        super();
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
