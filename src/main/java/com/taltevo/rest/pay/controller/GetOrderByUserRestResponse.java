/*
 * RestResponseBase subclass with one public OrderDTO response field and a plain getter and setter
 * around it.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.OrderDTO;
import com.taltevo.rest.RestResponseBase;

public class GetOrderByUserRestResponse extends RestResponseBase {

	public OrderDTO response;

	public OrderDTO getResponse() {
		return response;
	}

	public void setResponse(OrderDTO response) {
		this.response = response;
	}

}
