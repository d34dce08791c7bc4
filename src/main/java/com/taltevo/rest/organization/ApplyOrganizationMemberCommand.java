/*
 * Carries a request to join an organization within a community. communityId and organizationType
 * are both @NotNull, so validation fails if either is missing. toString serializes the fields to
 * JSON.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ApplyOrganizationMemberCommand {

	@NotNull
	public Long communityId;

	@NotNull
	public String organizationType;

	/**
	 * The only optional field; it may be null or empty because no constraint is placed on it.
	 */
	public String contactDescription;

	public Long getCommunityId() {
		return communityId;
	}

	public String getContactDescription() {
		return contactDescription;
	}

	public String getOrganizationType() {
		return organizationType;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setContactDescription(String contactDescription) {
		this.contactDescription = contactDescription;
	}

	public void setOrganizationType(String organizationType) {
		this.organizationType = organizationType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
