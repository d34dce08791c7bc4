/*
 * Response wrapper whose payload is a single AppCategoryDTO, on top of what RestResponseBase
 * carries.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class CreateAppCategoryRestResponse extends RestResponseBase{

	public AppCategoryDTO response;

	public AppCategoryDTO getResponse() {
		return response;
	}

	public void setResponse(AppCategoryDTO response) {
		this.response = response;
	}
}
