/*
 * Response wrapper that carries a PreOrderDTO payload on top of the shared REST response base.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class RenewRentalOrderV2RestResponse extends RestResponseBase {
	public PreOrderDTO response;

	public PreOrderDTO getResponse() {
		return response;
	}

	public void setResponse(PreOrderDTO response) {
		this.response = response;
	}
	
	
}
