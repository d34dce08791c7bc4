/*
 * Request holder selecting a group by id, with an owner id, an owner type and a version code
 * alongside; toString renders it as JSON via StringHelper.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.util.StringHelper;

public class ListUniongroupMemberDetailsCommand {
	public Long groupId;
	
	public Long ownerId;
	//ownerType="community"
	public String ownerType;
	
	public Integer versionCode;

	
	
	/**
	 * Sets only groupId, so ownerId, ownerType and versionCode stay null until set; the
	 * no-argument constructor below leaves all four null.
	 */
	public ListUniongroupMemberDetailsCommand(Long groupId) {
		super();
		this.groupId = groupId;
	}

	public ListUniongroupMemberDetailsCommand() {
		super();
	}

	public Long getGroupId() {
		return groupId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Integer getVersionCode() {
		return versionCode;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	

}
