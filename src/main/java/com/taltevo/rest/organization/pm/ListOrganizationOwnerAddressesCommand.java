/*
 * Selects the addresses of one organization owner. orgOwnerId and organizationId are the two
 * @NotNull fields. namespaceId, contractId, ownerType and ownerId are optional values that narrow
 * the lookup. Every field is public and has a matching getter and setter.
 */
package com.taltevo.rest.organization.pm;

import javax.validation.constraints.NotNull;

public class ListOrganizationOwnerAddressesCommand {
    
    @NotNull
    public Long orgOwnerId;
    
    @NotNull
    public Long organizationId;

    /**
     * namespaceId is an Integer, unlike the Long ids beside it, so keep that type when mapping it
     * to or from other classes.
     */
    public Integer namespaceId;
    
    public Long contractId;

    /**
     * ownerType is free text that goes with ownerId, and nothing here requires both to be set
     * together or checks the text.
     */
    public String ownerType;

    public Long ownerId;
    
    public Long getContractId() {
        return contractId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgOwnerId() {
        return orgOwnerId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }
    
    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
    
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    
    public void setOrgOwnerId(Long orgOwnerId) {
        this.orgOwnerId = orgOwnerId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
