/*
 * Holds query values for looking up cubicles: a namespace, an owner id and type, space and station
 * ids, and a status byte. Each value is nullable and reached through accessors that only read or
 * assign it, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class GetCubicleByStatusCommand {
	public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    public Long spaceId;
	public Long stationId;
	/**
	 * Boxed Byte, so a request may omit the status and leave it null; a set value lies between
	 * -128 and 127.
	 */
	public Byte status;
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getSpaceId() {
		return spaceId;
	}
	public Long getStationId() {
		return stationId;
	}
	public Byte getStatus() {
		return status;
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
	public void setSpaceId(Long spaceId) {
		this.spaceId = spaceId;
	}
	public void setStationId(Long stationId) {
		this.stationId = stationId;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
