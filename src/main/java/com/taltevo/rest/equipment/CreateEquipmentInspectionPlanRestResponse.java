/*
 * Response envelope that adds a single EquipmentInspectionPlanDTO payload to the fields and
 * behaviour inherited from RestResponseBase.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class CreateEquipmentInspectionPlanRestResponse extends RestResponseBase{
	public EquipmentInspectionPlanDTO response;

	public EquipmentInspectionPlanDTO getResponse() {
		return response;
	}

	public void setResponse(EquipmentInspectionPlanDTO response) {
		this.response = response;
	}
	
}
