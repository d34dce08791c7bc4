/*
 * Request that holds only a namespace id, which stays null until it is assigned.
 */
package com.taltevo.rest.asset;

public class JudgeAppShowPayCommand {
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
