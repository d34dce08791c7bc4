/*
 * Wraps a ListEmployeePaymentLimitChangeLogsResponse payload in the RestResponseBase envelope, so
 * the base class fields and the typed payload travel together in one reply.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.rest.RestResponseBase;

public class ListEmployeePaymentLimitChangeLogsRestResponse extends RestResponseBase {
	public ListEmployeePaymentLimitChangeLogsRestResponse() {

	}

	public ListEmployeePaymentLimitChangeLogsResponse response;

	public ListEmployeePaymentLimitChangeLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListEmployeePaymentLimitChangeLogsResponse response) {
		this.response = response;
	}
}
