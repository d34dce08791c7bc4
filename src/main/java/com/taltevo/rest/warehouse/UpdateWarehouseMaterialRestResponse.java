/*
 * Wraps a single WarehouseMaterialDTO as the payload of a REST reply, next to RestResponseBase's
 * fields.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class UpdateWarehouseMaterialRestResponse extends RestResponseBase {
	public WarehouseMaterialDTO response;

	public WarehouseMaterialDTO getResponse() {
		return response;
	}

	public void setResponse(WarehouseMaterialDTO response) {
		this.response = response;
	}

}
