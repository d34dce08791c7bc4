/*
 * REST response envelope whose payload is a PreOrderDTO returned for a version-two signup order.
 * Other envelope fields are inherited from RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class CreateSignupOrderV2RestResponse extends RestResponseBase {

	public PreOrderDTO response;

	public PreOrderDTO getResponse() {
		return response;
	}

	public void setResponse(PreOrderDTO response) {
		this.response = response;
	}

}
