/*
 * Wraps a BusinessPayeeAccountDTO payload in the common REST response envelope inherited from
 * RestResponseBase; the payload stays null until setResponse assigns it.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class GetBusinessPayeeAccountRestResponse extends RestResponseBase{

	public BusinessPayeeAccountDTO response;

	public GetBusinessPayeeAccountRestResponse() {
		super();
	}

	/**
	 * @return the response
	 */
	public BusinessPayeeAccountDTO getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(BusinessPayeeAccountDTO response) {
		this.response = response;
	}
}
