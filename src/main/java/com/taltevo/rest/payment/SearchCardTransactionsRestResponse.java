/*
 * Wraps a SearchCardTransactionsResponse as the payload of a REST reply, with RestResponseBase's
 * inherited fields.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;

public class SearchCardTransactionsRestResponse extends RestResponseBase {
	public SearchCardTransactionsResponse response;

	public SearchCardTransactionsResponse getResponse() {
		return response;
	}

	public void setResponse(SearchCardTransactionsResponse response) {
		this.response = response;
	}
}
