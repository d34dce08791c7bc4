/*
 * Carries the same ListBuildingCommandResponse payload type as ListBuildingsRestResponse, on top
 * of RestResponseBase.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class ListBuildingsWithoutAuthRestResponse extends RestResponseBase {
 	
	public ListBuildingCommandResponse response;

	public ListBuildingCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListBuildingCommandResponse response) {
		this.response = response;
	}

}
