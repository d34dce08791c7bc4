/*
 * Wraps a SearchCardRechargeOrderResponse as the payload of a REST reply, together with
 * RestResponseBase's inherited fields.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;

public class SearchCardRechargeOrderRestResponse extends RestResponseBase {
	public SearchCardRechargeOrderResponse response;

	public SearchCardRechargeOrderResponse getResponse() {
		return response;
	}

	public void setResponse(SearchCardRechargeOrderResponse response) {
		this.response = response;
	}
}
