/*
 * Wraps a SearchWarehouseStocksResponse as the payload of a REST reply, beside the fields that
 * RestResponseBase supplies.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchWarehouseStocksRestResponse extends RestResponseBase {
	
	public SearchWarehouseStocksResponse response;

	public SearchWarehouseStocksResponse getResponse() {
		return response;
	}

	public void setResponse(SearchWarehouseStocksResponse response) {
		this.response = response;
	}

}
