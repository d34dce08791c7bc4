/*
 * Carries a request to change the active status of one requisition, named by id. It also holds the
 * namespace, the owner id and type, and the organization and module ids, which the existing
 * comment ties to permissions. All fields are public and nullable, and toString renders them as
 * JSON through StringHelper.
 */
package com.taltevo.rest.requisition;

import com.taltevo.util.StringHelper;

public class UpdateRequisitionActiveStatusCommond {
	public Long id;
	/**
	 * Held as a nullable Byte, and nothing here limits it to any particular set of codes.
	 */
	public Byte status;
	public Integer namespaceId;
	public Long ownerId ;
	public String ownerType;
	// 与权限相关的id
	public Long orgId;
	public Long moduleId;

	public UpdateRequisitionActiveStatusCommond() {
	}
	
	public Long getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Byte getStatus() {
		return status;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getOrgId() {
		return orgId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	@Override
	    public String toString() {
	        return StringHelper.toJsonString(this);
	    }

}
