/*
 * REST response envelope whose payload is a CheckPayeeIsUsefulResponse. All other parts of the
 * reply are inherited from RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class CheckPayeeIsUsefulRestResponse extends RestResponseBase {
	
	public CheckPayeeIsUsefulResponse response;

	public CheckPayeeIsUsefulResponse getResponse() {
		return response;
	}

	public void setResponse(CheckPayeeIsUsefulResponse response) {
		this.response = response;
	}


}
