/*
 * Response wrapper that carries a CommonOrderDTO payload on top of the shared REST response base.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;

public class RenewRentalOrderRestResponse extends RestResponseBase {
	public CommonOrderDTO response;

	public CommonOrderDTO getResponse() {
		return response;
	}

	public void setResponse(CommonOrderDTO response) {
		this.response = response;
	}
	
	
}
