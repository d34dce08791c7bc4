/*
 * Wraps a ListParkingSpaceLogsResponse as the payload of a RestResponseBase reply; the public
 * field and its accessors share one reference, null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response: 车位信息列表查询返回的信息</li>
 * </ul>
 */
public class ListParkingSpaceLogsRestResponse extends RestResponseBase {

	public ListParkingSpaceLogsResponse response;

	public ListParkingSpaceLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListParkingSpaceLogsResponse response) {
		this.response = response;
	}
	
}
