/*
 * Wraps a ListPunchLogsResponse, imported from the parent punch package, as the payload of a
 * RestResponseBase reply with a matching field and accessors.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchLogsResponse;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.techpark.punch.ListPunchLogsResponse}</li>
 * </ul>
 */
public class ListPunchLogsRestResponse extends RestResponseBase {

	public ListPunchLogsResponse response;

	public ListPunchLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPunchLogsResponse response) {
		this.response = response;
	}
	
}
