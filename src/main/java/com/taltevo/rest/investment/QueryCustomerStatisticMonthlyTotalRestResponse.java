/*
 * Like the daily total envelope, it carries the paged GetCustomerStatisticResponse rather than a
 * single DTO, inside RestResponseBase.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class QueryCustomerStatisticMonthlyTotalRestResponse extends RestResponseBase {

	public GetCustomerStatisticResponse response;

	public GetCustomerStatisticResponse getResponse() {
		return response;
	}

	public void setResponse(GetCustomerStatisticResponse response) {
		this.response = response;
	}
	
}
