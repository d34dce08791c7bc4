/*
 * Wraps a single WarehouseDTO as the payload of a REST reply, beside RestResponseBase's fields.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class UpdateWarehouseRestResponse extends RestResponseBase {
	public WarehouseDTO response;

	public WarehouseDTO getResponse() {
		return response;
	}

	public void setResponse(WarehouseDTO response) {
		this.response = response;
	}
	
}
