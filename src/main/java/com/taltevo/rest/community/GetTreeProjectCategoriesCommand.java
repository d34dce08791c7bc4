/*
 * Holds the values for a tree project categories request: a fetch type string, an owner id and an
 * owner type, each with a getter and setter. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

public class GetTreeProjectCategoriesCommand {
	public String communityFetchType;
	public Long ownerId;
	public String ownerType;

	public GetTreeProjectCategoriesCommand() {
	}

	public String getCommunityFetchType() {
		return communityFetchType;
	}

	public void setCommunityFetchType(String communityFetchType) {
		this.communityFetchType = communityFetchType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	/**
	 * The parameter is named communityId, but it is stored in ownerId and read back by getOwnerId.
	 */
	public void setOwnerId(Long communityId) {
		this.ownerId = communityId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
