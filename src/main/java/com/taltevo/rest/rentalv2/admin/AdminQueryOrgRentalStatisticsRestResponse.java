/*
 * Carries organization rental statistics, a QueryOrgRentalStatisticsResponse, inside the shared
 * REST response base, exposed as a public field plus a getter and setter.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminQueryOrgRentalStatisticsRestResponse extends RestResponseBase {

    public QueryOrgRentalStatisticsResponse response;

	public QueryOrgRentalStatisticsResponse getResponse() {
		return response;
	}

	public void setResponse(QueryOrgRentalStatisticsResponse response) {
		this.response = response;
	}
}
