/*
 * Monthly counterpart of the daily "now" envelope, with the same GetCustomerStatisticNowResponse
 * payload type inside RestResponseBase.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class QueryCustomerStatisticMonthlyNowRestResponse extends RestResponseBase {

	public GetCustomerStatisticNowResponse response;

	public GetCustomerStatisticNowResponse getResponse() {
		return response;
	}

	public void setResponse(GetCustomerStatisticNowResponse response) {
		this.response = response;
	}
	
}
