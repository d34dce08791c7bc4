/*
 * Extends RestResponseBase with one payload field, response, holding a WaitingDaysResponse,
 * readable and writable directly or through its getter and setter.
 */
package com.taltevo.rest.techpark.park.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.park.WaitingDaysResponse;

public class TechparkParkSetWaitingDaysRestResponse extends RestResponseBase {

	public WaitingDaysResponse response;

	public WaitingDaysResponse getResponse() {
		return response;
	}

	public void setResponse(WaitingDaysResponse response) {
		this.response = response;
	}

}
