/*
 * Carries a ListBuildingsByKeywordsResponse as the payload of a RestResponseBase reply; the public
 * field and its getter and setter share one value.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class ListBuildingsByKeywordsRestResponse extends RestResponseBase {
	public ListBuildingsByKeywordsResponse response;
	
	public ListBuildingsByKeywordsRestResponse() {
		
	}

	public ListBuildingsByKeywordsResponse getResponse() {
		return response;
	}

	public void setResponse(ListBuildingsByKeywordsResponse response) {
		this.response = response;
	}
}
