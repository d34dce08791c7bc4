/*
 * Request for importing invited customer data, scoped by community, namespace and org, and tied to
 * an owner given as an id plus a type string.
 */
package com.taltevo.rest.investment;

public class ImportInvitedCustomerDataCommand {

	public Long communityId;
	public Integer namespaceId;
	public Long orgId;
	public Long ownerId;
	public String ownerType;
	
	/**
	 * The explicit no-argument constructor leaves every field null, so callers fill them through
	 * the public fields or the setters.
	 */
	public ImportInvitedCustomerDataCommand() {
	}

	
	public Long getCommunityId() {
		return communityId;
	}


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


	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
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

}
