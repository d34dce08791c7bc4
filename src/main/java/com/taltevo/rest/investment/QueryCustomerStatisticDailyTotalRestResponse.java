/*
 * Carries the paged GetCustomerStatisticResponse, not the single CustomerStatisticsDTO that the
 * total "now" responses hold, inside the RestResponseBase envelope.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class QueryCustomerStatisticDailyTotalRestResponse extends RestResponseBase {

	public GetCustomerStatisticResponse response;

	public GetCustomerStatisticResponse getResponse() {
		return response;
	}

	public void setResponse(GetCustomerStatisticResponse response) {
		this.response = response;
	}
	
}
