/*
 * Wraps a ListAllAppsResponse in the common RestResponseBase envelope, placing it in the response
 * field.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

public class ListAllAppsRestResponse extends RestResponseBase{
	public ListAllAppsResponse response;

	public ListAllAppsResponse getResponse() {
		return response;
	}

	public void setResponse(ListAllAppsResponse response) {
		this.response = response;
	}
	
}
