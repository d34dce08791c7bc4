/*
 * Request that points at one record by id within a community, namespace and org, for sending
 * signed customer data on to a third party.
 */
package com.taltevo.rest.investment;

public class SignCustomerDataToThirdCommand {

	public Long communityId;
	public Long id;
	public Integer namespaceId;
	public Long orgId;
	
	/**
	 * The empty constructor leaves all four fields null until the setters or public fields are
	 * filled.
	 */
	public SignCustomerDataToThirdCommand() {
	}

	
	public Long getCommunityId() {
		return communityId;
	}

	public Long getId() {
		return id;
	}


	public Integer getNamespaceId() {
		return namespaceId;
	}


	public Long getOrgId() {
		return orgId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

}
