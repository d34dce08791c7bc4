/*
 * Holds a page of monthly customer statistics as a GetCustomerStatisticResponse, with the same
 * structure as the daily response envelope.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class QueryCustomerStatisticMonthlyRestResponse extends RestResponseBase {

	public GetCustomerStatisticResponse response;

	public GetCustomerStatisticResponse getResponse() {
		return response;
	}

	public void setResponse(GetCustomerStatisticResponse response) {
		this.response = response;
	}
	
}
