/*
 * Wraps a CommonOrderDTO from the order package as the response payload, on top of what
 * RestResponseBase supplies.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;

public class RechargeCardRestResponse extends RestResponseBase {

	public CommonOrderDTO response;

	public CommonOrderDTO getResponse() {
		return response;
	}

	public void setResponse(CommonOrderDTO response) {
		this.response = response;
	}
}
