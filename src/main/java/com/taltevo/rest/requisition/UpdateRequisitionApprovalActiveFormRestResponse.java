/*
 * Returns a single Long as the payload of a REST response, null until a caller sets it.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;

public class UpdateRequisitionApprovalActiveFormRestResponse extends RestResponseBase {
    public Long response;

	public UpdateRequisitionApprovalActiveFormRestResponse() {
	}

	public Long getResponse() {
		return response;
	}

	public void setResponse(Long response) {
		this.response = response;
	}
	

}
