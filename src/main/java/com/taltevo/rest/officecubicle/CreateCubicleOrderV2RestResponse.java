/*
 * Carries a PreOrderDTO as the payload of a RestResponseBase response, exposed through a public
 * field and accessors.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class CreateCubicleOrderV2RestResponse extends RestResponseBase {
	public PreOrderDTO response;

	/**
	 * The empty constructor leaves response null until it is set.
	 */
	public CreateCubicleOrderV2RestResponse() {

	}

	public PreOrderDTO getResponse() {
		return response;
	}

	public void setResponse(PreOrderDTO response) {
		this.response = response;
	}
}
