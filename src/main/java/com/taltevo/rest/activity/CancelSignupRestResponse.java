/*
 * REST response envelope whose payload is the ActivityDTO after a cancel. Status and other
 * envelope details come from RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class CancelSignupRestResponse extends RestResponseBase {
	
	public ActivityDTO response;

	public ActivityDTO getResponse() {
		return response;
	}

	public void setResponse(ActivityDTO response) {
		this.response = response;
	}

}
