/*
 * Carries the request for one shop's community map details, identified by shopId and scoped by a
 * namespace id and by an owner given as a type string plus id. All four fields are boxed, so each
 * stays null until set.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

public class GetCommunityMapShopDetailByIdCommand {

	public Integer namespaceId;
	public Long ownerId;
	public String ownerType;
	public Long shopId;

	public GetCommunityMapShopDetailByIdCommand() {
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

	public Long getShopId() {
		return shopId;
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

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
