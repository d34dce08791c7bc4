/*
 * Carries one EquipmentAccessoriesDTO as the response payload, alongside whatever RestResponseBase
 * itself holds.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class UpdateEquipmentAccessoriesRestResponse extends RestResponseBase{

	public EquipmentAccessoriesDTO response;

	public EquipmentAccessoriesDTO getResponse() {
		return response;
	}

	public void setResponse(EquipmentAccessoriesDTO response) {
		this.response = response;
	}
	
}
