/*
 * Wraps a PunchGroupDTO as the payload of a REST response extending RestResponseBase.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class UpdatePunchGroupRestResponse extends RestResponseBase {

    public PunchGroupDTO response;

	public PunchGroupDTO getResponse() {
		return response;
	}

	public void setResponse(PunchGroupDTO response) {
		this.response = response;
	}
}
