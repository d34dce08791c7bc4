/*
 * Wraps a ListRequisitionsResponse as the payload of a REST response, with the remaining fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;

public class ListRequisitionsRestResponse extends RestResponseBase {
    public ListRequisitionsResponse response;

	public ListRequisitionsRestResponse() {
	}

	public ListRequisitionsResponse getResponse() {
		return response;
	}

	public void setResponse(ListRequisitionsResponse response) {
		this.response = response;
	}
	
}
