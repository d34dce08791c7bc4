/*
 * Response envelope extending RestResponseBase whose payload is one PortalLayoutDTO, exposed by
 * getResponse.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class CreatePortalLayoutRestResponse extends RestResponseBase {

	public PortalLayoutDTO response;

	public PortalLayoutDTO getResponse() {
		return response;
	}

	public void setResponse(PortalLayoutDTO response) {
		this.response = response;
	}
}
