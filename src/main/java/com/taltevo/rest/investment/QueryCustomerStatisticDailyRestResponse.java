/*
 * Carries one page of daily customer statistics, a GetCustomerStatisticResponse with its rows and
 * next anchor, inside RestResponseBase.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class QueryCustomerStatisticDailyRestResponse extends RestResponseBase {

	public GetCustomerStatisticResponse response;

	public GetCustomerStatisticResponse getResponse() {
		return response;
	}

	public void setResponse(GetCustomerStatisticResponse response) {
		this.response = response;
	}
	
}
