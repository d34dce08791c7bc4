/*
 * Wraps an OrganizationDTO as the payload on top of RestResponseBase. The payload stays null until
 * setResponse is called.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ApplyForEnterpriseContactNewRestResponse extends RestResponseBase {

	public OrganizationDTO response;
	public ApplyForEnterpriseContactNewRestResponse() {
	}

	public OrganizationDTO getResponse() {
		return response;
	}

	public void setResponse(OrganizationDTO response) {
		this.response = response;
	}

	
}
