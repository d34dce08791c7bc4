/*
 * REST response wrapper that adds a ListGeneralFormResponse payload to the common fields inherited
 * from RestResponseBase.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;

public class GetGeneralFormsAndValuesByFlowNodeRestResponse extends RestResponseBase {

	public ListGeneralFormResponse response;

	public ListGeneralFormResponse getResponse() {
		return response;
	}

	public void setResponse(ListGeneralFormResponse response) {
		this.response = response;
	}
}
