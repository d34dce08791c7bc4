/*
 * Carries a single BusinessPayeeAccountDTO as the payload of a REST reply, on top of the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.print;

import com.taltevo.rest.RestResponseBase;

public class GetBusinessPayeeAccountRestResponse extends RestResponseBase {

	public BusinessPayeeAccountDTO response;

	public GetBusinessPayeeAccountRestResponse() {
	}

	public BusinessPayeeAccountDTO getResponse() {
		return response;
	}

	public void setResponse(BusinessPayeeAccountDTO response) {
		this.response = response;
	}
}
