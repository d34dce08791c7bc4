/*
 * The payload lives in one public field that callers may assign directly or through setResponse;
 * getResponse returns whatever was last stored, or null if nothing was.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.QueryOrderPaymentStatusCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a QueryOrderPaymentStatusCommandResponse in the common RestResponseBase envelope.
 */
public class QueryOrderPaymentStatusRestResponse extends RestResponseBase {

	public QueryOrderPaymentStatusCommandResponse response;

	public QueryOrderPaymentStatusCommandResponse getResponse() {
		return response;
	}

	public void setResponse(QueryOrderPaymentStatusCommandResponse response) {
		this.response = response;
	}

}
