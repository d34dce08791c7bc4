/*
 * Returns a single Long as the payload of a REST response. It stays null unless the setter or a
 * direct field write supplies it.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;

public class GetRunningRequisitionFlowRestResponse extends RestResponseBase {
    public Long response;

	public GetRunningRequisitionFlowRestResponse() {
	}

	public Long getResponse() {
		return response;
	}

	public void setResponse(Long response) {
		this.response = response;
	}
	

}
