/*
 * Holds an owner id, owner type and organization id with plain accessors. With no toString
 * override, printing it shows Object's default class-name-and-hash form.
 */
package com.taltevo.rest.officecubicle.admin;

public class GetCustomizeCommand {
	public Long ownerId;
	public String ownerType;
	public Long orgId;
	public Long getOrgId() {
		return orgId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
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
	
}
