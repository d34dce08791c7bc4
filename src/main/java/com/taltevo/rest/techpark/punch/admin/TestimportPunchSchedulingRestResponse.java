/*
 * Wraps a PunchSchedulingDTO, with its month and employee rows, as the payload of a REST response
 * extending RestResponseBase.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class TestimportPunchSchedulingRestResponse extends RestResponseBase {

    public PunchSchedulingDTO response;

	public PunchSchedulingDTO getResponse() {
		return response;
	}

	public void setResponse(PunchSchedulingDTO response) {
		this.response = response;
	}



}
