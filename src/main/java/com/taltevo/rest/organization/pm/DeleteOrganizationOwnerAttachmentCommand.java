/*
 * Carries the input for deleting one attachment of an organization owner: the attachment id, the
 * organization id and the owner id, plus an optional namespace and a related owner type and id.
 */
package com.taltevo.rest.organization.pm;

import javax.validation.constraints.NotNull;

/**
  * <ul>
  *  <li>id: 照片id</li>
  *  <li>organizationId: 机构id</li>
  *  <li>orgOwnerId: 业主id</li>
  *  * <li>ownerType: OWNER_TYPE_ORGANIZATION_OWNER</li>
  *  * <li>ownerId: 关联对象id，如果为项目，为项目id</li>
  *  * <li>namespaceId: namespaceId</li>
  * </ul>
  */
public class DeleteOrganizationOwnerAttachmentCommand {

    @NotNull
    public Long id;

    @NotNull
    public Long organizationId;

    @NotNull
    public Long orgOwnerId;
    
    /**
     * namespaceId, ownerType and ownerId have no constraint and no default, so they may stay null.
     */
    public Integer namespaceId;
    
    public String ownerType;
    
    public Long ownerId;

    public Long getId() {
        return id;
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

    public void setId(Long id) {
        this.id = id;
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
