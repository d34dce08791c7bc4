/*
 * Wraps a ListPunchDetailsResponse as the payload of a REST response extending RestResponseBase.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class RefreshPunchDayLogsRestResponse extends RestResponseBase {

    public ListPunchDetailsResponse response;

	public ListPunchDetailsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPunchDetailsResponse response) {
		this.response = response;
	}



}
