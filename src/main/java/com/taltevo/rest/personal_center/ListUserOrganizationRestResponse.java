/*
 * Wraps a ListUserOrganizationResponse as the REST reply payload, adding it to the common fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class ListUserOrganizationRestResponse extends RestResponseBase {

	public ListUserOrganizationResponse response;

	public ListUserOrganizationRestResponse() {
	}

	public ListUserOrganizationResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListUserOrganizationResponse response) {
		this.response = response;
	}
}
