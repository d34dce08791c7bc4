package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * The response field carries the property owner listing for this call.
 */
public class ListPMPropertyOwnerInfoRestResponse extends RestResponseBase {
	public ListPropOwnerCommandResponse response;

	/**
	 * @return the response
	 */
	public ListPropOwnerCommandResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(ListPropOwnerCommandResponse response) {
		this.response = response;
	}
}
