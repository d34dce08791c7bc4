/*
 * Response envelope extending RestResponseBase whose payload is a single PortalItemDTO.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class GetAllOrMoreItemRestResponse extends RestResponseBase {

	public PortalItemDTO response;

	public PortalItemDTO getResponse() {
		return response;
	}

	public void setResponse(PortalItemDTO response) {
		this.response = response;
	}

}
