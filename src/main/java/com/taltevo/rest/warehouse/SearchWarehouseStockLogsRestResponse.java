/*
 * Wraps a SearchWarehouseStockLogsResponse as the payload of a REST reply, next to the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchWarehouseStockLogsRestResponse extends RestResponseBase {
	
	public SearchWarehouseStockLogsResponse response;

	public SearchWarehouseStockLogsResponse getResponse() {
		return response;
	}

	public void setResponse(SearchWarehouseStockLogsResponse response) {
		this.response = response;
	}

}
