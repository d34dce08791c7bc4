/*
 * Adds a ListCommunityServiceResponse payload to what RestResponseBase holds. The field is public
 * and also has a getter and setter.
 */
package com.taltevo.rest.wanke;

import com.taltevo.rest.RestResponseBase;

public class ListCommunityServicesRestResponse extends RestResponseBase {
	public ListCommunityServiceResponse response;

	public ListCommunityServicesRestResponse() {
	}

	public ListCommunityServiceResponse getResponse() {
		return response;
	}

	public void setResponse(ListCommunityServiceResponse response) {
		this.response = response;
	}
	
}
