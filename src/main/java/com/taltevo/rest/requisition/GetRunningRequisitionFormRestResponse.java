/*
 * Wraps a GeneralFormDTO from the generalformv2 package as the payload of a REST response built on
 * RestResponseBase.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;

public class GetRunningRequisitionFormRestResponse extends RestResponseBase {
    public GeneralFormDTO response;

	public GetRunningRequisitionFormRestResponse() {
	}

	public GeneralFormDTO getResponse() {
		return response;
	}

	public void setResponse(GeneralFormDTO response) {
		this.response = response;
	}
	

}
