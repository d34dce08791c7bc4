/*
 * Carries a ListEmployeePaymentLogsResponse as the payload of a RestResponseBase reply, with the
 * public field and its accessors reading one value.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.rest.RestResponseBase;

public class ListEmployeePaymentLogsRestResponse extends RestResponseBase {

	public ListEmployeePaymentLogsRestResponse() {

	}

	public ListEmployeePaymentLogsResponse response;

	public ListEmployeePaymentLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListEmployeePaymentLogsResponse response) {
		this.response = response;
	}
}
