/*
 * Wraps a single CustomerStatisticsDTO, not a list, as the payload of the daily total "now" query
 * in RestResponseBase.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class QueryCustomerStatisticDailyTotalNowRestResponse extends RestResponseBase {
	
	public CustomerStatisticsDTO response;

	public CustomerStatisticsDTO getResponse() {
		return response;
	}

	public void setResponse(CustomerStatisticsDTO response) {
		this.response = response;
	}

	
}
