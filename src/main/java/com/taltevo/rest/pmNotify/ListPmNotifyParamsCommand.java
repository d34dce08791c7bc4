/*
 * Query command that names the community, namespace, owner type and target whose notification
 * parameters are to be listed. Every field is boxed, so a field that was never set reads as null
 * rather than 0. The accessors touch the public fields directly, and toString serialises the
 * object to JSON through StringHelper.toJsonString.
 */
package com.taltevo.rest.pmNotify;

import com.taltevo.util.StringHelper;

public class ListPmNotifyParamsCommand {
	public Long communityId;
	public Integer namespaceId;
	public String ownerType;
	public Long targetId;
	public String targetType;
	public Long getCommunityId() {
		return communityId;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getTargetId() {
		return targetId;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}



}
