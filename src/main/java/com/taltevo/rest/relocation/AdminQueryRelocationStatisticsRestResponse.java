/*
 * Wraps a QueryRelocationStatisticsResponse, which holds per-category statistics and a total
 * count, as the payload of a RestResponseBase subclass.
 */
package com.taltevo.rest.relocation;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: QueryRelocationStatisticsResponse</li>
 * </ul>
 */
public class AdminQueryRelocationStatisticsRestResponse extends RestResponseBase {

	public QueryRelocationStatisticsResponse response;

	public QueryRelocationStatisticsResponse getResponse() {
		return response;
	}

	public void setResponse(QueryRelocationStatisticsResponse response) {
		this.response = response;
	}
	
}
