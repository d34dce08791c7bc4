/*
 * Sends a SearchInvestmentResponse, with its customer list, statistics and paging data, inside the
 * RestResponseBase envelope.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class ListInvestmentRestResponse extends RestResponseBase {
	public SearchInvestmentResponse response;

	public SearchInvestmentResponse getResponse() {
		return response;
	}

	public void setResponse(SearchInvestmentResponse response) {
		this.response = response;
	}
}
