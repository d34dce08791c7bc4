/*
 * Carries rental statistics, a QueryRentalStatisticsResponse, inside the shared REST response
 * base, exposed as a public field plus a getter and setter.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminQueryRentalStatisticsRestResponse extends RestResponseBase {

    public QueryRentalStatisticsResponse response;

	public QueryRentalStatisticsResponse getResponse() {
		return response;
	}

	public void setResponse(QueryRentalStatisticsResponse response) {
		this.response = response;
	}
}
