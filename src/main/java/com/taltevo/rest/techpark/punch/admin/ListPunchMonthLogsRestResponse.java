/*
 * Wraps a ListPunchMonthLogsResponse as the payload of a RestResponseBase reply, exposed both as a
 * public field and through its getter and setter.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.techpark.punch.admin.ListPunchMonthLogsResponse}</li>
 * </ul>
 */
public class ListPunchMonthLogsRestResponse extends RestResponseBase {

	public ListPunchMonthLogsResponse response;

	public ListPunchMonthLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPunchMonthLogsResponse response) {
		this.response = response;
	}
	
}
