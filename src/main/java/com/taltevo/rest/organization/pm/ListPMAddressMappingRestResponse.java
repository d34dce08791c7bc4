package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * The response field carries the property address mapping listing for this call.
 */
public class ListPMAddressMappingRestResponse extends RestResponseBase {
	public ListPropAddressMappingCommandResponse response;

	/**
	 * @return the response
	 */
	public ListPropAddressMappingCommandResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(ListPropAddressMappingCommandResponse response) {
		this.response = response;
	}
}
