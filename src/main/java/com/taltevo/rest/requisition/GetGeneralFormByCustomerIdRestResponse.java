/*
 * Wraps a GetGeneralFormByCustomerIdResponse as a REST payload. The payload stays null until it is
 * set, and the remaining fields come from RestResponseBase.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;

public class GetGeneralFormByCustomerIdRestResponse extends RestResponseBase {

    public GetGeneralFormByCustomerIdResponse response;
    public GetGeneralFormByCustomerIdRestResponse() {
    }

	public GetGeneralFormByCustomerIdResponse getResponse() {
		return response;
	}

	public void setResponse(GetGeneralFormByCustomerIdResponse response) {
		this.response = response;
	}
	
	

}
