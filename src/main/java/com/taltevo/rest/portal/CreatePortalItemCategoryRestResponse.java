/*
 * Response envelope built on RestResponseBase that carries a single PortalItemCategoryDTO in its
 * response field.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class CreatePortalItemCategoryRestResponse extends RestResponseBase {

	public PortalItemCategoryDTO response;

	public PortalItemCategoryDTO getResponse() {
		return response;
	}

	public void setResponse(PortalItemCategoryDTO response) {
		this.response = response;
	}

}
