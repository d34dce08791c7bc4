/*
 * Response envelope that adds one EquipmentTaskDTO payload to the RestResponseBase fields.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class CreateRepairsTaskRestResponse extends RestResponseBase{
	public EquipmentTaskDTO response;

	public EquipmentTaskDTO getResponse() {
		return response;
	}

	public void setResponse(EquipmentTaskDTO response) {
		this.response = response;
	}
}
