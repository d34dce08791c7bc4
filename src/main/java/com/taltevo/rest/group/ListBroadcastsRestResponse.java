/*
 * Wraps a ListBroadcastsResponse as the payload of a RestResponseBase, through a public field and
 * a matching getter and setter.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListBroadcastsRestResponse extends RestResponseBase {

	public ListBroadcastsResponse response;
	
	public ListBroadcastsRestResponse() {
		
	}

	public ListBroadcastsResponse getResponse() {

		return response;
	}

	public void setResponse(ListBroadcastsResponse response) {

		this.response = response;
	}
	
}
