/*
 * REST response envelope carrying an ActivityDTO as its payload. The remaining envelope fields are
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class ConfirmRestResponse extends RestResponseBase {
	public ActivityDTO response;

	public ActivityDTO getResponse() {
		return response;
	}

	public void setResponse(ActivityDTO response) {
		this.response = response;
	}

}
