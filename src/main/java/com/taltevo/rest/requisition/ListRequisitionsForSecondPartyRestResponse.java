/*
 * Wraps a ListRequisitionsResponse as a REST payload on top of RestResponseBase.
 * ListRequisitionsRestResponse carries the same payload type.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;

public class ListRequisitionsForSecondPartyRestResponse extends RestResponseBase {
    public ListRequisitionsResponse response;

	public ListRequisitionsForSecondPartyRestResponse() {
	}

	public ListRequisitionsResponse getResponse() {
		return response;
	}

	public void setResponse(ListRequisitionsResponse response) {
		this.response = response;
	}
	
}
