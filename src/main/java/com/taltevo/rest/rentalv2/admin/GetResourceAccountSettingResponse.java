/*
 * Holds one page of ResourceAccountDTO entries and the anchor for the next page; unlike the other
 * list responses here, it has no ItemType annotation and no JSON toString.
 */
package com.taltevo.rest.rentalv2.admin;

import java.util.List;

public class GetResourceAccountSettingResponse {

	public List<ResourceAccountDTO> resourceAccounts;

	public Long nextPageAnchor;

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<ResourceAccountDTO> getResourceAccounts() {
		return resourceAccounts;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setResourceAccounts(List<ResourceAccountDTO> resourceAccounts) {
		this.resourceAccounts = resourceAccounts;
	}

}
