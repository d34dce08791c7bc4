/*
 * Wraps a ListPunchGroupsResponse as the payload of a RestResponseBase reply, reachable through
 * the public field or through its getter and setter.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.techpark.punch.admin.ListPunchGroupsResponse}</li>
 * </ul>
 */
public class ListPunchGroupsRestResponse extends RestResponseBase {

	public ListPunchGroupsResponse response;

	public ListPunchGroupsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPunchGroupsResponse response) {
		this.response = response;
	}
	
}
