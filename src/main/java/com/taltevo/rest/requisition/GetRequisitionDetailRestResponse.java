/*
 * Wraps a GetRequisitionDetailResponse as the payload of a REST response, next to the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;

public class GetRequisitionDetailRestResponse extends RestResponseBase {
    public GetRequisitionDetailResponse response;

	public GetRequisitionDetailRestResponse() {
	}

	public GetRequisitionDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetRequisitionDetailResponse response) {
		this.response = response;
	}
	

}
