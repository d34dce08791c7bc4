/*
 * Same wrapper shape as the recharge response, but the payload is a PreOrderDTO instead of a
 * CommonOrderDTO.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class RechargeCardV2RestResponse extends RestResponseBase {

	public PreOrderDTO response;

	public PreOrderDTO getResponse() {
		return response;
	}

	public void setResponse(PreOrderDTO response) {
		this.response = response;
	}
}
