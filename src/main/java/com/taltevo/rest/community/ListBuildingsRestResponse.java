/*
 * Carries a ListBuildingCommandResponse as the payload of a RestResponseBase reply, with accessors
 * over the public field.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class ListBuildingsRestResponse extends RestResponseBase {
	public ListBuildingCommandResponse response;

	public ListBuildingCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListBuildingCommandResponse response) {
		this.response = response;
	}
	
}
