package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps the created group in the common REST response envelope.
 */
public class CreatePortalItemGroupRestResponse extends RestResponseBase {

	public PortalItemGroupDTO response;

	public PortalItemGroupDTO getResponse() {
		return response;
	}

	public void setResponse(PortalItemGroupDTO response) {
		this.response = response;
	}

}
