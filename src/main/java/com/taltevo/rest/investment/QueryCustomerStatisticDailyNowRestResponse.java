/*
 * Envelope for the daily "now" statistics query, carrying a GetCustomerStatisticNowResponse rather
 * than the paged GetCustomerStatisticResponse used by the plain daily query.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class QueryCustomerStatisticDailyNowRestResponse extends RestResponseBase {

	public GetCustomerStatisticNowResponse response;

	public GetCustomerStatisticNowResponse getResponse() {
		return response;
	}

	public void setResponse(GetCustomerStatisticNowResponse response) {
		this.response = response;
	}
	
}
