/*
 * REST response envelope whose payload is a CommonOrderDTO describing the created signup order.
 * The envelope fields come from RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;

public class CreateSignupOrderRestResponse extends RestResponseBase {
	
	public CommonOrderDTO response;

	public CommonOrderDTO getResponse() {
		return response;
	}

	public void setResponse(CommonOrderDTO response) {
		this.response = response;
	}

}
