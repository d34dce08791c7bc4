/*
 * Wraps an EquipmentStandardsDTO as the response payload of a RestResponseBase, exposed through a
 * public field and accessors.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class UpdateEquipmentStandardRestResponse extends RestResponseBase{

	public EquipmentStandardsDTO response;

	public EquipmentStandardsDTO getResponse() {
		return response;
	}

	public void setResponse(EquipmentStandardsDTO response) {
		this.response = response;
	}
	
}
