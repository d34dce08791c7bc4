/*
 * Identifies one policy by id within a namespace and owner scope. Unlike
 * GetPolicyAgentRuleCommand, it has no @NotNull constraints, so every field, id included, may
 * arrive null, and nothing here rejects a missing id.
 */
package com.taltevo.rest.policy;

public class GetPolicyByIdCommand {

    public Long id;

    public Integer namespaceId;
    
    public String ownerType;
    
    public Long ownerId;

    public GetPolicyByIdCommand() {
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setId(Long id) {
        this.id = id;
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

}
