/*
 * Wraps a ListPunchDetailsResponse as the payload of a RestResponseBase reply, reachable through
 * the public field or through its getter and setter.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.techpark.punch.admin.ListPunchDetailsResponse}</li>
 * </ul>
 */
public class ListPunchDetailsRestResponse extends RestResponseBase {

	public ListPunchDetailsResponse response;

	public ListPunchDetailsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPunchDetailsResponse response) {
		this.response = response;
	}
	
}
