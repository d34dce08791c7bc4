/*
 * Adds a WarehouseDTO payload to RestResponseBase. The field is public and has a getter and
 * setter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class FindWarehouseRestResponse extends RestResponseBase {
	public WarehouseDTO response;

	public WarehouseDTO getResponse() {
		return response;
	}

	public void setResponse(WarehouseDTO response) {
		this.response = response;
	}
	
	
}
