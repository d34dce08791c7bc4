/*
 * Adds a WarehouseMaterialUnitDTO payload to RestResponseBase. The field is public as well as
 * exposed through accessors.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class FindWarehouseMaterialUnitRestResponse extends RestResponseBase {
	public WarehouseMaterialUnitDTO response;

	public WarehouseMaterialUnitDTO getResponse() {
		return response;
	}

	public void setResponse(WarehouseMaterialUnitDTO response) {
		this.response = response;
	}
	
	
}
