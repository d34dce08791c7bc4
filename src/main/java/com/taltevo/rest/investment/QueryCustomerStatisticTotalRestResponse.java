/*
 * Envelope for overall total statistics, holding a single CustomerStatisticsDTO with no paging, on
 * top of RestResponseBase.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class QueryCustomerStatisticTotalRestResponse extends RestResponseBase {
	
	public CustomerStatisticsDTO response;

	public CustomerStatisticsDTO getResponse() {
		return response;
	}

	public void setResponse(CustomerStatisticsDTO response) {
		this.response = response;
	}

	
}
