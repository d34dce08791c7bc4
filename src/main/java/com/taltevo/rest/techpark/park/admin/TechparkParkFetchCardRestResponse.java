/*
 * Extends RestResponseBase with one payload field, response, holding an ApplyParkCardDTO; the
 * public field and its getter and setter share one value.
 */
package com.taltevo.rest.techpark.park.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.park.ApplyParkCardDTO;

public class TechparkParkFetchCardRestResponse extends RestResponseBase {

	public ApplyParkCardDTO response;

	public ApplyParkCardDTO getResponse() {
		return response;
	}

	public void setResponse(ApplyParkCardDTO response) {
		this.response = response;
	}

}
