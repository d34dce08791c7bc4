/*
 * Wraps a GeneralFormDTO as a REST payload. No constructor is declared, so the implicit
 * no-argument one leaves the payload null.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;

public class GetSelectedRequisitionFormRestResponse extends RestResponseBase {
	public GeneralFormDTO response;
	
	public GeneralFormDTO getResponse() {
		return response;
	}

	public void setResponse(GeneralFormDTO response) {
		this.response = response;
	}




}
