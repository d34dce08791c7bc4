/*
 * Wraps a ListOrganizationPunchLogsResponse from the parent punch package as the payload of a
 * RestResponseBase reply; the public field and the accessors share one reference.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListOrganizationPunchLogsResponse;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.techpark.punch.ListOrganizationPunchLogsResponse}</li>
 * </ul>
 */
public class ListOrganizationPunchLogsRestResponse extends RestResponseBase {

	public ListOrganizationPunchLogsResponse response;

	public ListOrganizationPunchLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListOrganizationPunchLogsResponse response) {
		this.response = response;
	}
	
}
