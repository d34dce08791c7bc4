/*
 * Carries a single GetPrintOrderResponse as the payload of a REST reply, on top of the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.print;

import com.taltevo.rest.RestResponseBase;

public class GetPrintOrderRestResponse extends RestResponseBase {

	public GetPrintOrderResponse response;

	public GetPrintOrderRestResponse() {
	}

	public GetPrintOrderResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetPrintOrderResponse response) {
		this.response = response;
	}

}
