/*
 * Holds the scope values a request passes in, namely an organization id, an owner id and type, and
 * a namespace id. All are nullable wrapper or String types with accessors that only read or assign
 * them, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class CopyCitiesCommand {
	public Long orgId;
    public Long ownerId;
    public String ownerType;
    public Integer namespaceId;
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getOrgId() {
		return orgId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
