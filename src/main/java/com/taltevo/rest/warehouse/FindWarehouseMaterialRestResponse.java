/*
 * Adds a WarehouseMaterialDTO payload to RestResponseBase. The field is public as well as exposed
 * through accessors.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class FindWarehouseMaterialRestResponse extends RestResponseBase {
	public WarehouseMaterialDTO response;

	public WarehouseMaterialDTO getResponse() {
		return response;
	}

	public void setResponse(WarehouseMaterialDTO response) {
		this.response = response;
	}
	
	
}
