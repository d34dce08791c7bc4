/*
 * Adds a WarehouseMaterialCategoryDTO payload field to RestResponseBase, reachable directly or
 * through its getter and setter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class FindWarehouseMaterialCategoryRestResponse extends RestResponseBase {
	public WarehouseMaterialCategoryDTO response;

	public WarehouseMaterialCategoryDTO getResponse() {
		return response;
	}

	public void setResponse(WarehouseMaterialCategoryDTO response) {
		this.response = response;
	}
	
	
}
