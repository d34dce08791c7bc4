/*
 * Adds a WarehouseRequestDetailsDTO payload to RestResponseBase. Java's implicit no-argument
 * constructor is the only one it has.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class FindRequestRestResponse extends RestResponseBase {
	public WarehouseRequestDetailsDTO response;

	public WarehouseRequestDetailsDTO getResponse() {
		return response;
	}

	public void setResponse(WarehouseRequestDetailsDTO response) {
		this.response = response;
	}
	
	
}
