/*
 * Carries a ListAllSimplePunchGroupsResponse as the payload of a RestResponseBase reply, exposed
 * both as a public field and through accessors.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class ListAllSimplePunchGroupsRestResponse extends RestResponseBase {

	public ListAllSimplePunchGroupsResponse response;

	public ListAllSimplePunchGroupsResponse getResponse() {
		return response;
	}

	public void setResponse(ListAllSimplePunchGroupsResponse response) {
		this.response = response;
	}
	
}
