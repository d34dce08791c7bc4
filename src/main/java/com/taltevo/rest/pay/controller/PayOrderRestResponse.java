/*
 * The payload is a single public field, so callers may assign it directly or via setResponse; it
 * stays null until set.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a PayOrderCommandResponse in the common RestResponseBase envelope.
 */
public class PayOrderRestResponse extends RestResponseBase {

	public PayOrderCommandResponse response;

	public PayOrderCommandResponse getResponse() {
		return response;
	}

	public void setResponse(PayOrderCommandResponse response) {
		this.response = response;
	}

}
