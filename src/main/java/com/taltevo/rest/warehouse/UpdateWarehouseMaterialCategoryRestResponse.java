/*
 * Wraps a single WarehouseMaterialCategoryDTO as the payload of a REST reply, next to the fields
 * RestResponseBase provides.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class UpdateWarehouseMaterialCategoryRestResponse extends RestResponseBase {

	public WarehouseMaterialCategoryDTO response;

	public WarehouseMaterialCategoryDTO getResponse() {
		return response;
	}

	public void setResponse(WarehouseMaterialCategoryDTO response) {
		this.response = response;
	}
	
}
