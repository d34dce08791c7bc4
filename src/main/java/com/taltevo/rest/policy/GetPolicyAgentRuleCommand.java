/*
 * Requests one agent rule, keyed by namespace and owner with an id that may be left out.
 * namespaceId, ownerType and ownerId carry @NotNull, which Bean Validation enforces only when the
 * command is run through a validator. id has no constraint and may be null.
 */
package com.taltevo.rest.policy;

import javax.validation.constraints.NotNull;

public class GetPolicyAgentRuleCommand {

    public Long id;

    @NotNull
    public Integer namespaceId;
    
    @NotNull
    public String ownerType;
    
    @NotNull
    public Long ownerId;

    public GetPolicyAgentRuleCommand() {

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
