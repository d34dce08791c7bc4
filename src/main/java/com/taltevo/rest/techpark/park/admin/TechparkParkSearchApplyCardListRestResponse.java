/*
 * Extends RestResponseBase with one payload field, response, holding an ApplyParkCardList,
 * readable and writable directly or through its getter and setter.
 */
package com.taltevo.rest.techpark.park.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.park.ApplyParkCardList;

public class TechparkParkSearchApplyCardListRestResponse extends RestResponseBase {

	public ApplyParkCardList response;

	public ApplyParkCardList getResponse() {
		return response;
	}

	public void setResponse(ApplyParkCardList response) {
		this.response = response;
	}

}
